package com.dralavia.spiderwords.board;

import com.dralavia.spiderwords.manager.ScreenManager;

/**
 * Runs after a purchase that removes ads: the host hides the banner and leaves the game view as
 * the only view (AndroidLauncher.hideAdLayout posts AdLayoutHider to the UI thread).
 */
class PurchaseListenerRunnable implements Runnable {

    PurchaseListenerRunnable(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        ScreenManager.getInstance().getGame().getCallback().hideAdLayout();
    }

    final GameScreen screen;
}
