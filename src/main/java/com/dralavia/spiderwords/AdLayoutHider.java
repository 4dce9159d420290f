/*
 * Runnable that hides the launcher's adLayout view and leaves gameView as the only child of
 * gameLayout.
 */
package com.dralavia.spiderwords;

import android.view.View;

class AdLayoutHider implements Runnable {

    final AndroidLauncher launcher;

    AdLayoutHider(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        launcher.findViewById(R.id.adLayout).setVisibility(View.GONE);
        // Clearing gameLayout first means gameView ends up as its one child, with no duplicates
        // and no leftover views.
        launcher.gameLayout.removeAllViews();
        launcher.gameLayout.addView(launcher.gameView);
    }
}
