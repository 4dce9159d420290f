package com.dralavia.spiderwords.board;

// task which marks the hint panel as back in
class DisableInputRunnable implements Runnable {

    DisableInputRunnable(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        // While false, a touch-up with input enabled animates the hint out.
        screen.hinting = false;
    }

    final GameScreen screen;
}
