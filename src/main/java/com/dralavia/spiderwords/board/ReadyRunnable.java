package com.dralavia.spiderwords.board;

class ReadyRunnable implements Runnable {

    final GameScreen screen;

    ReadyRunnable(GameScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void run() {
        // Its only effect is turning input back on for the held screen.
        this.screen.inputEnabled = true;
    }
}
