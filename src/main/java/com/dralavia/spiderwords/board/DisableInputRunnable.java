package com.dralavia.spiderwords.board;

// task which disables input
class DisableInputRunnable implements Runnable {

    DisableInputRunnable(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        // While false, a touch-up after start animates the hint out.
        screen.inputEnabled = false;
    }

    final GameScreen screen;
}
