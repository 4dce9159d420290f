/*
 * After the superclass call in b, this listener always runs H() and the o-cast chain on
 * undoHandImage, with no stage check. It then sends UNDO to onHint.
 */
package com.dralavia.spiderwords.training;

import c.b.a.h.a.c.o;

import com.dralavia.spiderwords.hint.ActionType;

class UndoTouchListener extends c.b.a.h.a.c.f_2 {

    UndoTouchListener(TrainingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void b(c.b.a.h.a.f_2 event, float x, float y) {
        super.b(event, x, y);
        screen.undoHandImage.H();
        ((o) screen.undoHandImage.O()).h().a(true, false);
        screen.onHint(ActionType.UNDO);
    }

    final TrainingScreen screen;
}
