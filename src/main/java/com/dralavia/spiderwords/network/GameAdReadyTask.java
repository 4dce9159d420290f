package com.dralavia.spiderwords.network;

import com.dralavia.spiderwords.moregames.GameAd;

/**
 * Hands the fetched ads to the game listener on the render thread, which accepts a varargs array.
 */
class GameAdReadyTask implements Runnable {

    final AdLoader loader;
    final GameAd[] ad;

    GameAdReadyTask(AdLoader loader, GameAd... ad) {
        this.loader = loader;
        this.ad = ad;
    }

    @Override
    public void run() {
        loader.gameListener.onGameAdsLoaded(ad);
    }
}
