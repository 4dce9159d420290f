/*
 * After the base click handling, stops the no-moves dialog's playing state, turns screen input
 * back on, hides the dialog's labels, calls H on it and resets its timer.
 */
package com.dralavia.spiderwords.board;

class StartGameListener extends c.b.a.h.a.c.f_2 {

    final GameScreen screen;

    StartGameListener(GameScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void b(c.b.a.h.a.f_2 event, float x, float y) {
        super.b(event, x, y);
        this.screen.noMovesDialog.setPlaying(false);
        this.screen.inputEnabled = true;
        this.screen.noMovesDialog.hideLabels();
        this.screen.noMovesDialog.H();
        this.screen.noMovesDialog.resetTimer();
    }
}
