package com.dralavia.spiderwords.network;

import com.dralavia.spiderwords.moregames.GameAd;

/**
 * Hands the fetched ads to the game listener on the render thread, which accepts a varargs array.
 */
class GameAdReadyTask implements Runnable {

    final AdLoader loader;
    final GameAd[] ads;

    GameAdReadyTask(AdLoader loader, GameAd... ads) {
        this.loader = loader;
        this.ads = ads;
    }

    @Override
    public void run() {
        loader.gameListener.onGameAdsLoaded(ads);
    }
}
