/*
 * Runnable that switches the given CycleAnimation to looping and then adds both stored buttons to
 * the training stage.
 */
package com.dralavia.spiderwords.training;

import com.dralavia.spiderwords.animation.CycleAnimation;

// task that starts the animation and adds two buttons to the stage
class ShowHintsRunnable implements Runnable {

    ShowHintsRunnable(TrainingScreen screen, CycleAnimation wordView,
            c.b.a.h.a.b.k firstHintButton, c.b.a.h.a.b.k allLettersHintButton) {
        this.screen = screen;
        this.wordView = wordView;
        this.firstButton = firstHintButton;
        this.secondButton = allLettersHintButton;
    }

    @Override
    public void run() {
        wordView.setLooping(true);
        // The buttons go on in constructor order, firstHintButton before allLettersHintButton.
        screen.stage.a(firstButton);
        screen.stage.a(secondButton);
    }

    final CycleAnimation wordView;
    final TrainingScreen screen;
    final c.b.a.h.a.b.k firstButton;
    final c.b.a.h.a.b.k secondButton;
}
