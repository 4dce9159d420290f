/*
 * Orders GameAds by ascending weight by subtracting one weight from the other; the stored screen
 * is not used.
 */
package com.dralavia.spiderwords.moregames;

import java.util.Comparator;

class PackSizeComparator implements Comparator<GameAd> {
    final PackLoaderScreen screen;

    PackSizeComparator(PackLoaderScreen packLoaderScreen) {
        this.screen = packLoaderScreen;
    }

    @Override
    public int compare(GameAd gameAd, GameAd gameAd2) {
        return gameAd.weight - gameAd2.weight;
    }
}
