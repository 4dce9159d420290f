package com.dralavia.spiderwords;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Posted to the Android UI thread by AndroidLauncher.showSettings() (the settings button of the menu):
 * asks whether to reset the ads consent. The positive button resets it (ConfirmDialogListener),
 * the negative one closes the dialog (DismissDialogListener).
 */
final class ConsentDialogTask implements Runnable {

    ConsentDialogTask(Activity activity) {
        this.activity = activity;
    }

    final Activity activity;

    @Override
    public void run() {
        new AlertDialog.Builder(activity)
                .setMessage("Reset your choice about personalised ads?")
                .setPositiveButton("Reset", new ConfirmDialogListener(this))
                .setNegativeButton("Cancel", new DismissDialogListener(this))
                .show();
    }
}
