package com.dralavia.spiderwords;

import c.b.a.h.a.b.k;
import c.b.a.h.a.b.m;

import com.dralavia.spiderwords.game.Localization;

/**
 * messageIndex picks the cry message and may be 0 to 4, while screen.index, used for the position
 * arrays, stays 0 to 2.
 */
class ShowResultTask implements Runnable {
    final InsectScreen screen;
    final m label;
    final int messageIndex;
    final float width;
    final k cloud;
    final k whiteRect;
    final c.b.a.h.a.a_2 resultAction;

    ShowResultTask(InsectScreen screen, m label, int messageIndex, float width, k cloud, k whiteRect, c.b.a.h.a.a_2 resultAction) {
        this.screen = screen;
        this.label = label;
        this.messageIndex = messageIndex;
        this.width = width;
        this.cloud = cloud;
        this.whiteRect = whiteRect;
        this.resultAction = resultAction;
    }

    @Override
    public void run() {
        label.a((CharSequence) Localization.getCryMessages()[messageIndex]);
        label.d(InsectScreen.cloudXs[screen.index] - width / 4, InsectScreen.cloudYs[screen.index] + InsectScreen.insectSize);
        // Height is 0.7 of insectSize and width 2.14 times that: for 120 this gives 84 by 179.76.
        cloud.f(InsectScreen.insectSize * 0.7f * 2.14f, InsectScreen.insectSize * 0.7f);
        // The cloud's y comes from label.E(), so the label must be placed first.
        cloud.d(InsectScreen.cloudXs[screen.index] + InsectScreen.cellSize / 5, label.E() - cloud.q());
        screen.stage.a(label);
        screen.stage.a(cloud);
        screen.stage.a(whiteRect);
        // whiteRect is InsectScreen's 1px rectangle, and resultAction leads on to startLevel.
        whiteRect.a(resultAction);
    }
}
