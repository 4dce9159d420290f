/*
 * Runs from the insect's insectAction. It calls H() on the taunt label and cloud, positions the
 * button, hands the button finishAction, and plays the spiderweb sound when sound is on.
 */
package com.dralavia.spiderwords;

import c.b.a.h.a.b.k;
import c.b.a.h.a.b.m;

import com.dralavia.spiderwords.ui.WebAnimation;

/**
 * Built as hideCaption in InsectScreen; the screen's button is given finishAction at labelXs plus
 * half a cell and labelYs.
 */
class FinishWordTask implements Runnable {
    final InsectScreen screen;
    final m label;
    final k cloud;
    final WebAnimation button;
    final c.b.a.h.a.a_2 finishAction;

    FinishWordTask(InsectScreen screen, m label, k cloud, WebAnimation button, c.b.a.h.a.a_2 finishAction) {
        this.screen = screen;
        this.label = label;
        this.cloud = cloud;
        this.button = button;
        this.finishAction = finishAction;
    }

    @Override
    public void run() {
        label.H();
        cloud.H();
        // The constructor has already folded screen.index to 0–2, which matches the three-entry
        // labelXs and labelYs.
        button.d(InsectScreen.labelXs[screen.index] + InsectScreen.cellSize / 2, InsectScreen.labelYs[screen.index]);
        button.a(finishAction);
        if (screen.soundEnabled) {
            SoundManager.getInstance().getSound(SoundManager.SoundEffect.SPIDERWEB).a();
        }
    }
}
