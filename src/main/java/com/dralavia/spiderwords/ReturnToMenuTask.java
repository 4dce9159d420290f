/*
 * Reaches the IntroScreen through the HideTilesTask that built it, then calls exitIntro.
 */
package com.dralavia.spiderwords;

class ReturnToMenuTask implements Runnable {
    final HideTilesTask task;

    ReturnToMenuTask(HideTilesTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.screen.exitIntro();
    }
}
