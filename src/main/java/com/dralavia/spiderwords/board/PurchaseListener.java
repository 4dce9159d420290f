/*
 * Holds a screen, an index and an ActionType; a click opens the screen's coin store.
 */
package com.dralavia.spiderwords.board;

import com.dralavia.spiderwords.hint.ActionType;

class PurchaseListener extends c.b.a.h.a.c.f_2 {

    final GameScreen screen;
    final int index;
    final ActionType type;

    PurchaseListener(GameScreen screen, int index, ActionType type) {
        super();
        this.screen = screen;
        this.index = index;
        this.type = type;
    }

    @Override
    public void b(c.b.a.h.a.f_2 event, float x, float y) {
        this.screen.openCoinStore();
        throw null;
    }
}
