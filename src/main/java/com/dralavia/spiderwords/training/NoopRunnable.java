/*
 * Runnable whose run returns at once, holding only a reference to its TrainingScreen.
 */
package com.dralavia.spiderwords.training;

// task that does nothing
class NoopRunnable implements Runnable {

    NoopRunnable(TrainingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
    }

    final TrainingScreen screen;
}
