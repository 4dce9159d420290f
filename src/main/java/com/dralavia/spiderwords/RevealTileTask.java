package com.dralavia.spiderwords;

import c.b.a.h.a.b.k;

import com.dralavia.spiderwords.animation.CycleAnimation;

/**
 * Starts the spider looping at startX and startY plus offsetY: startY 100 and offsetY 20 put it
 * at 120. revealAction goes to web, not to spider.
 */
class RevealTileTask implements Runnable {
    final CycleAnimation spider;
    final float startX;
    final float startY;
    final float offsetY;
    final k web;
    final c.b.a.h.a.a_2 revealAction;
    final IntroScreen screen;

    RevealTileTask(IntroScreen screen, CycleAnimation spider, float startX, float startY, float offsetY, k web, c.b.a.h.a.a_2 revealAction) {
        this.screen = screen;
        this.spider = spider;
        this.startX = startX;
        this.startY = startY;
        this.offsetY = offsetY;
        this.web = web;
        this.revealAction = revealAction;
    }

    @Override
    public void run() {
        spider.setLooping(true);
        spider.d(startX, startY + offsetY);
        web.a(revealAction);
    }
}
