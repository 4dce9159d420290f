package com.dralavia.spiderwords;

import c.b.a.h.a.b.k;

import com.dralavia.spiderwords.animation.CycleAnimation;

/**
 * Stops the animated tile, then slides all four tiles out; only tile3 carries ReturnToMenuTask, so
 * exitIntro is tied to its slide-out alone.
 */
class HideTilesTask implements Runnable {
    final CycleAnimation tile;
    final k tile1;
    final k tile2;
    final k tile3;
    final IntroScreen screen;

    HideTilesTask(IntroScreen screen, CycleAnimation tile, k tile1, k tile2, k tile3) {
        this.screen = screen;
        this.tile = tile;
        this.tile1 = tile1;
        this.tile2 = tile2;
        this.tile3 = tile3;
    }

    @Override
    public void run() {
        tile.setPlaying(false);
        screen.slideOutActor(tile, null);
        screen.slideOutActor(tile1, null);
        screen.slideOutActor(tile2, null);
        screen.slideOutActor(tile3, new ReturnToMenuTask(this));
    }
}
