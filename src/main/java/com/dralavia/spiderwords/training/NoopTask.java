/*
 * Runnable with an empty run method; it keeps just the TrainingScreen it was given.
 */
package com.dralavia.spiderwords.training;

// task which does nothing
class NoopTask implements Runnable {

    NoopTask(TrainingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
    }

    final TrainingScreen screen;
}
