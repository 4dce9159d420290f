package com.dralavia.spiderwords.moregames;

import com.dralavia.spiderwords.MainMenu;
import com.dralavia.spiderwords.manager.ScreenManager;

class StoreLinkListener extends c.b.a.h.a.c.f_2 {
    final PackLoaderScreen screen;

    StoreLinkListener(PackLoaderScreen packLoaderScreen) {
        this.screen = packLoaderScreen;
    }

    @Override
    public void b(c.b.a.h.a.f_2 event, float x, float y) {
        super.b(event, x, y);
        if (this.screen.selectedPack != null) {
            this.screen.selectedPack.url = this.screen.selectedPack.url.replace("https://play.google.com/store/apps/", "market://");
            ScreenManager.getInstance().getGame().getPlatform().openUrl(this.screen.selectedPack.url);
            ScreenManager.getInstance().setScreen(new MainMenu(-1L));
        }
    }
}
