/*
 * Opens the pack chosen by PackLoaderScreen and records it before leaving for MainMenu. When
 * selectedPack is set, its link is put in market form and a Gson array under
 * games_links_for_install is read, defaulting to an empty array. The whole GameAd is appended only
 * if no stored entry has the same url. The preferences are then flushed and the link is opened.
 */
package com.dralavia.spiderwords.moregames;

import com.google.gson.Gson;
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
            // The opened link is kept for the install reward that GameScreen pays once the game is installed.
            c.b.a.o preferences = c.b.a.g_2.a.a("housing_ad_pref_name");
            Gson gson = new Gson();
            GameAd[] stored = gson.fromJson(preferences.getString("games_links_for_install", "[]"), GameAd[].class);
            boolean known = false;
            // The comparison uses the already converted url, so stored entries are matched in
            // market form; every entry is checked, with no early exit.
            for (GameAd game : stored) known |= game.url.equals(this.screen.selectedPack.url);
            if (!known) {
                GameAd[] links = java.util.Arrays.copyOf(stored, stored.length + 1);
                links[stored.length] = this.screen.selectedPack;
                preferences.putString("games_links_for_install", gson.toJson(links));
                preferences.flush();
            }
            ScreenManager.getInstance().getGame().getPlatform().openUrl(this.screen.selectedPack.url);
            ScreenManager.getInstance().setScreen(new MainMenu(-1L));
        }
    }
}
