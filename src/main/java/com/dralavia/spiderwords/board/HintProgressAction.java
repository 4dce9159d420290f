package com.dralavia.spiderwords.board;

/**
 * Updates the word panel and hint button once the action passes the hint scale threshold.
 */
class HintProgressAction extends c.b.a.h.a.a.g {
    
    HintProgressAction(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    protected void c(float percent) {
        super.c(percent);

        // Same threshold as HintTimerAction, in float: hintScale 0.5 gives 0.55. It fires on every
        // update past it.
        if (percent >= 1.1f * screen.hintButton.hintScale) {
            screen.wordPanel.animateCells();
            screen.hintButton.ga().a = screen.pictures.getFrame("hint_button");
        }
    }

    final GameScreen screen;
}
