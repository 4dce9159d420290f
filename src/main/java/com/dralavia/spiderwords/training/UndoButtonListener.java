/*
 * Tutorial undo listener that sends UNDO to onHint on every click.
 */
package com.dralavia.spiderwords.training;

import c.b.a.h.a.c.o;

import com.dralavia.spiderwords.hint.ActionType;

class UndoButtonListener extends c.b.a.h.a.c.e_2 {

    UndoButtonListener(TrainingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void a(c.b.a.h.a.c.e_2.a_2 event, c.b.a.h.a.b_2 actor) {
        // H() and the o-cast chain run on undoHandImage only when stage.p().a(undoHandImage,
        // false) returns true.
        if (screen.stage.p().a(screen.undoHandImage, false)) {
            screen.undoHandImage.H();
            ((o) screen.undoHandImage.O()).h().a(true, false);
        }
        screen.onHint(ActionType.UNDO);
    }

    final TrainingScreen screen;
}
