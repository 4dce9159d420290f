/*
 * Calls startLevel; InsectScreen wraps it in startGameAction, which ShowResultTask attaches to
 * whiteRect.
 */
package com.dralavia.spiderwords;

class StartGameTask implements Runnable {
    final InsectScreen screen;

    StartGameTask(InsectScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.startLevel();
    }
}
