package com.dralavia.spiderwords.board;

class AddCoinsListener extends c.b.a.h.a.c.f_2 {
    final GameScreen screen;

    AddCoinsListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void b(c.b.a.h.a.f_2 event, float x, float y) {
        // Logs the press before opening the coin store.
        this.screen.analytics.logScreen("add_coins_pressed");
        this.screen.openCoinStore();
    }
}
