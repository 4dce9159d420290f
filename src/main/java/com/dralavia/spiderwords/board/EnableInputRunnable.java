package com.dralavia.spiderwords.board;

// task which marks the hint panel as out
class EnableInputRunnable implements Runnable {

    EnableInputRunnable(GameScreen screen) {
        this.screen = screen;
    }

    //-------------------------------------- Runnable ----------------------------------------------

    @Override
    public void run() {
        // TouchUpListener reads this flag to decide whether to animate the hint out.
        screen.hinting = true;
    }

    final GameScreen screen;
}
