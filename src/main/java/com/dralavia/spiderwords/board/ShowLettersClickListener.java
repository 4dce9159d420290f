package com.dralavia.spiderwords.board;

import com.dralavia.spiderwords.hint.ActionType;

class ShowLettersClickListener extends c.b.a.h.a.c.e_2 {

    ShowLettersClickListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void a(c.b.a.h.a.c.e_2.a_2 event, c.b.a.h.a.b_2 actor) {
        // Packs below index 1 only show the hints-locked dialog; elsewhere the hint counts as used.
        if (screen.packNumber < 1) {
            screen.showHintsLockedDialog();
        } else {
            screen.hintUsed = true;
            screen.onHint(ActionType.ALL_FIRST_LETTERS);
        }
    }

    final GameScreen screen;
}
