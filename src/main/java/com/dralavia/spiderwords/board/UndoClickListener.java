/*
 * Click listener that passes every click to onHint with UNDO, ignoring the event and actor
 * arguments.
 */
package com.dralavia.spiderwords.board;

import com.dralavia.spiderwords.hint.ActionType;

class UndoClickListener extends c.b.a.h.a.c.e_2 {

    UndoClickListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void a(c.b.a.h.a.c.e_2.a_2 event, c.b.a.h.a.b_2 actor) {
        screen.onHint(ActionType.UNDO);
    }

    final GameScreen screen;
}
