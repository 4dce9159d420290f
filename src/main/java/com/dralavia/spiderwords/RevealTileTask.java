package com.dralavia.spiderwords;

import c.b.a.h.a.b.k;

import com.dralavia.spiderwords.animation.CycleAnimation;

/**
 * Starts tile looping at startX and startY plus offsetY: startY 100 and offsetY 20 put it at 120.
 * revealAction goes to target, not to tile.
 */
class RevealTileTask implements Runnable {
    final CycleAnimation tile;
    final float startX;
    final float startY;
    final float offsetY;
    final k target;
    final c.b.a.h.a.a_2 revealAction;
    final IntroScreen screen;

    RevealTileTask(IntroScreen screen, CycleAnimation tile, float startX, float startY, float offsetY, k target, c.b.a.h.a.a_2 revealAction) {
        this.screen = screen;
        this.tile = tile;
        this.startX = startX;
        this.startY = startY;
        this.offsetY = offsetY;
        this.target = target;
        this.revealAction = revealAction;
    }

    @Override
    public void run() {
        tile.setLooping(true);
        tile.d(startX, startY + offsetY);
        target.a(revealAction);
    }
}
