package com.dralavia.spiderwords.board;

class AddDiamondsListener extends c.b.a.h.a.c.f_2 {

    final GameScreen screen;

    AddDiamondsListener(GameScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void b(c.b.a.h.a.f_2 event, float x, float y) {
        // Logging is skipped when analytics is null, but the store still opens.
        if (this.screen.analytics != null) {
            this.screen.analytics.logScreen("add_diamonds_pressed");
        }

        this.screen.openDiamondStore();
    }
}
