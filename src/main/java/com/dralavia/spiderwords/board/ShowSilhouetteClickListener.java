/*
 * Click listener that requests the SILHOUETTE hint from its GameScreen, with no pack check and
 * without setting hintUsed.
 */
package com.dralavia.spiderwords.board;

import com.dralavia.spiderwords.hint.ActionType;

class ShowSilhouetteClickListener extends c.b.a.h.a.c.e_2 {

    ShowSilhouetteClickListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void a(c.b.a.h.a.c.e_2.a_2 event, c.b.a.h.a.b_2 actor) {
        screen.onHint(ActionType.SILHOUETTE);
    }

    final GameScreen screen;
}
