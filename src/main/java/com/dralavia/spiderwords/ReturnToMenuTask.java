package com.dralavia.spiderwords;

/**
 * Reaches the IntroScreen through the HideTilesTask and calls exitIntro.
 */
class ReturnToMenuTask implements Runnable {
    final HideTilesTask screen;

    ReturnToMenuTask(HideTilesTask task) {
        screen = task;
    }

    @Override
    public void run() {
        screen.screen.exitIntro();
    }
}
