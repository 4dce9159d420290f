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

        // A showing hint panel is hidden; otherwise the hint animates out only with
        // input enabled and while the panel is back in.
        screen.resetSelection();

        if (!screen.hintButton.hinting) {
            if (screen.inputEnabled && !screen.hinting) {
                screen.animateHintOut();
            }
        } else {
            screen.hideHintPanel();
        }
    }
    
    final GameScreen screen;
}
