/*
 * Runnable that shows the stored message as a short toast using the launcher's application
 * context. Toast.makeText needs a thread with a Looper, such as the UI thread.
 */
package com.dralavia.spiderwords;

import android.widget.Toast;

class ToastShower implements Runnable {

    final AndroidLauncher launcher;
    final String message;

    ToastShower(AndroidLauncher launcher, String message) {
        this.launcher = launcher;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(launcher.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
