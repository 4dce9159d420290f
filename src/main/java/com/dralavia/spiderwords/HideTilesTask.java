package com.dralavia.spiderwords;

import c.b.a.h.a.b.k;

import com.dralavia.spiderwords.animation.CycleAnimation;

/**
 * Stops the spider, then slides all four tiles out; only box carries ReturnToMenuTask, so
 * exitIntro is tied to its slide-out alone.
 */
class HideTilesTask implements Runnable {
    final CycleAnimation spider;
    final k catchingWeb;
    final k icon;
    final k box;
    final IntroScreen screen;

    HideTilesTask(IntroScreen screen, CycleAnimation spider, k catchingWeb, k icon, k box) {
        this.screen = screen;
        this.spider = spider;
        this.catchingWeb = catchingWeb;
        this.icon = icon;
        this.box = box;
    }

    @Override
    public void run() {
        spider.setPlaying(false);
        screen.slideOutActor(spider, null);
        screen.slideOutActor(catchingWeb, null);
        screen.slideOutActor(icon, null);
        screen.slideOutActor(box, new ReturnToMenuTask(this));
    }
}
