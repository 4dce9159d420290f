/*
 * After the base click handling, switches the ScreenManager singleton to a new MainMenu built with
 * -1L.
 */
package com.dralavia.spiderwords.board;

import com.dralavia.spiderwords.MainMenu;
import com.dralavia.spiderwords.manager.ScreenManager;

class NoAdsListener extends c.b.a.h.a.c.f_2 {

    final GameScreen screen;

    NoAdsListener(GameScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void b(c.b.a.h.a.f_2 event, float x, float y) {
        super.b(event, x, y);
        ScreenManager.getInstance().setScreen(new MainMenu(-1L));
    }
}
