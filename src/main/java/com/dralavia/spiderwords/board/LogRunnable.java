package com.dralavia.spiderwords.board;

import com.dralavia.spiderwords.core.DebugLog;

/**
 * Sends a test message through the debug log.
 */
class LogRunnable implements Runnable {

    LogRunnable(GameScreen screen) {
        this.screen = screen;
    }

    //--------------------------------------- Runnable ---------------------------------------------

    @Override
    public void run() {
        // The message is fixed, and the result is drawn on this screen's stage.
        DebugLog.log("Hello world").draw(screen.getStage());
    }

    final GameScreen screen;
}
