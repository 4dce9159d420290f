/*
 * Holds a PackLoaderScreen and the received ads so that choosePack runs with them when this task's
 * run is executed.
 */
package com.dralavia.spiderwords.moregames;

class PackLoadTask implements Runnable {
    final PackLoaderScreen screen;
    final GameAd[] packs;

    PackLoadTask(PackLoaderScreen packLoaderScreen, GameAd[] gameAds) {
        this.screen = packLoaderScreen;
        this.packs = gameAds;
    }

    @Override
    public void run() {
        this.screen.choosePack(this.packs);
    }
}
