/*
 * Runnable that tells the callback whether a rewarded ad can be shown. It counts either Unity Ads
 * reporting ready or the launcher's rewarded video being loaded. Exactly one callback method runs
 * per call.
 */
package com.dralavia.spiderwords;

import com.unity3d.ads.UnityAds;

class RewardedAdCheck implements Runnable {

    final AndroidLauncher launcher;
    final RewardCallback callback;

    RewardedAdCheck(AndroidLauncher launcher, RewardCallback callback) {
        this.launcher = launcher;
        this.callback = callback;
    }

    @Override
    public void run() {
        System.out.println("REWARDED_ loaded = "+ launcher.rewardedVideoAd.isLoaded());
        if (UnityAds.isReady() || launcher.rewardedVideoAd.isLoaded())
            callback.onAdReady();
        else
            callback.onAdUnavailable();
    }
}
