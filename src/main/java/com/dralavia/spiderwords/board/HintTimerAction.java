package com.dralavia.spiderwords.board;

/**
 * Re-enables the hint button once the action passes the hint scale threshold.
 */
class HintTimerAction extends c.b.a.h.a.a.g {
    
    HintTimerAction(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    protected void c(float percent) {
        super.c(percent);

        // The threshold is 1.1 times hintScale: with hintScale 0.5 the button is re-enabled once
        // percent reaches 0.55.
        if (percent >= 1.1 * screen.hintButton.hintScale) {
            screen.hintButton.f(true);
            screen.hintButton.ga().a = screen.pictures.getFrame("hint_button");
        }
    }

    final GameScreen screen;
}
