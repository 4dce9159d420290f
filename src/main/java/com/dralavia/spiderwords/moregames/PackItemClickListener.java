/*
 * Handles b for a PackMenuScreen tile: the event's e() is cast to a PackItem, and for a loaded
 * tile the pack's link is switched to the market scheme and opened if the platform reports a
 * network; otherwise a localized no_internet message is shown.
 */
package com.dralavia.spiderwords.moregames;

import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.manager.ScreenManager;

class PackItemClickListener extends c.b.a.h.a.c.f_2 {
    final PackMenuScreen menu;

    PackItemClickListener(PackMenuScreen packMenuScreen) {
        this.menu = packMenuScreen;
    }

    @Override
    public void b(c.b.a.h.a.f_2 event, float x, float y) {
        PackMenuScreen.PackItem packItem = (PackMenuScreen.PackItem) event.e();
        // packIndex is assigned only together with loaded in PackMenuScreen.onTextureReady, so
        // this check also keeps a tile without an icon from using the default packIndex of 0.
        if (packItem.loaded) {
            this.menu.packs[packItem.packIndex].url = this.menu.packs[packItem.packIndex].url.replace("https://play.google.com/store/apps/", "market://");
            if (ScreenManager.getInstance().getGame().getPlatform().isNetworkAvailable()) {
                ScreenManager.getInstance().getGame().getPlatform().openUrl(this.menu.packs[packItem.packIndex].url);
            } else {
                ScreenManager.getInstance().getGame().getPlatform().showMessage(Localization.getString("no_internet"));
            }
        }
    }
}
