/*
 * Turns an event from the e_2 listener base into a FIRST_LETTER hint request on the screen,
 * ignoring the event and target.
 */
package com.dralavia.spiderwords.board;

import com.dralavia.spiderwords.hint.ActionType;

class FirstLetterListener extends c.b.a.h.a.c.e_2 {
    final GameScreen screen;

    FirstLetterListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void a(c.b.a.h.a.c.e_2.a_2 event, c.b.a.h.a.b_2 target) {
        screen.onHint(ActionType.FIRST_LETTER);
    }
}
