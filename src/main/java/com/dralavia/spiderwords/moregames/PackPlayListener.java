/*
 * Returns to MainMenu(-1L) after calling super.b; PackLoaderScreen attaches it to closeButton, and
 * the stored screen is never read.
 */
package com.dralavia.spiderwords.moregames;

import com.dralavia.spiderwords.MainMenu;
import com.dralavia.spiderwords.manager.ScreenManager;

class PackPlayListener extends c.b.a.h.a.c.f_2 {
    final PackLoaderScreen screen;

    PackPlayListener(PackLoaderScreen packLoaderScreen) {
        this.screen = packLoaderScreen;
    }

    @Override
    public void b(c.b.a.h.a.f_2 event, float x, float y) {
        super.b(event, x, y);
        ScreenManager.getInstance().setScreen(new MainMenu(-1L));
    }
}
