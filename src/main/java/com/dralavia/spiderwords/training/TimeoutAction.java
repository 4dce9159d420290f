package com.dralavia.spiderwords.training;

/**
 * Updates the hint tile once the action passes the hint scale threshold.
 */
class TimeoutAction extends c.b.a.h.a.a.g {

    TimeoutAction(TrainingScreen screen) {
        this.screen = screen;
    }

    @Override
    protected void c(float percent) {
        super.c(percent);

        // The threshold is 1.1 times hintScale, e.g. 0.55 when hintScale is 0.5.
        if (percent >= 1.1 * screen.hintButton.hintScale) {
            screen.hintButton.b(false);
        }
    }

    final TrainingScreen screen;
}
