/*
 * Action subclass whose c(percent) step, after the base step, calls b(false) on the screen's hint
 * button once percent reaches 1.1 times that button's hintScale.
 */
package com.dralavia.spiderwords.board;

class TileHideAction extends c.b.a.h.a.a.g {
    final GameScreen2 screen;

    TileHideAction(GameScreen2 screen) {
        this.screen = screen;
    }

    @Override
    protected void c(float percent) {
        super.c(percent);
        if (percent >= this.screen.hintButton.hintScale * 1.1) {
            this.screen.hintButton.b(false);
        }
    }
}
