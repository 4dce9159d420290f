package com.dralavia.spiderwords;

import c.b.a.h.a.b.k;
import c.b.a.h.a.b.m;

/**
 * Used as loadLevelAction in entryAction: starts the spider looping, then hands label and
 * cloud to the stage.
 */
class ShowLevelTask implements Runnable {
    final InsectScreen screen;
    final m label;
    final k cloud;

    ShowLevelTask(InsectScreen screen, m label, k cloud) {
        this.screen = screen;
        this.label = label;
        this.cloud = cloud;
    }

    @Override
    public void run() {
        screen.spider.setLooping(true);
        screen.stage.a(label);
        screen.stage.a(cloud);
    }
}
