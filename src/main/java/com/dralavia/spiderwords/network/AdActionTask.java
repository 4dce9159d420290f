/*
 * Runs one ad request on the thread that AdLoader.postAdRequest starts. The switch sends the JSON
 * body to the URL through the loader method for the ad type: HOUSING_AD parses one ad and
 * MORE_GAMES parses a list. A type not listed sends nothing.
 */
package com.dralavia.spiderwords.network;

import com.dralavia.spiderwords.moregames.GameAd;

class AdActionTask implements Runnable {

    final AdLoader loader;
    final GameAd.AdType adType;
    final String requestBody;
    final String url;

    AdActionTask(AdLoader loader, GameAd.AdType adType, String requestBody, String url) {
        this.loader = loader;
        this.adType = adType;
        this.requestBody = requestBody;
        this.url = url;
    }

    @Override
    public void run() {
        switch (adType) {
            case HOUSING_AD:
                loader.fetchAdInfo(requestBody, url);
                break;
            case MORE_GAMES:
                loader.fetchGameImages(requestBody, url);
                break;
        }
    }
}
