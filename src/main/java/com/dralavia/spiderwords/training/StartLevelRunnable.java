/*
 * Runnable that begins the current path's animation on its TrainingScreen when run.
 */
package com.dralavia.spiderwords.training;

class StartLevelRunnable implements Runnable {

    StartLevelRunnable(TrainingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.animateCurrentPath();
    }

    final TrainingScreen screen;
}
