package com.dralavia.spiderwords.board;

/**
 * Resets the selection, then hides the hint panel or animates the hint out.
 */
class TouchUpListener extends c.b.a.h.a.c.f_2 {
    
    TouchUpListener(final GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void b(c.b.a.h.a.f_2 event, float x, float y) {

        super.b(event, x, y);

        // A showing hint panel is hidden; otherwise the hint animates out only after the game has
        // started and while input is disabled.
        screen.resetSelection();

        if (!screen.hintButton.hinting) {
            if (screen.started && !screen.inputEnabled) {
                screen.animateHintOut();
            }
        } else {
            screen.hideHintPanel();
        }
    }
    
    final GameScreen screen;
}
