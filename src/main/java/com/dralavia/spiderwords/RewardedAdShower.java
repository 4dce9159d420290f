/*
 * Runnable that shows a rewarded ad. It prefers Unity Ads when that reports ready, and otherwise
 * uses the launcher's rewarded video if loaded. When neither is available, nothing is shown and
 * nothing is reported.
 */
package com.dralavia.spiderwords;

import com.unity3d.ads.UnityAds;

class RewardedAdShower implements Runnable {

    final AndroidLauncher launcher;

    RewardedAdShower(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        if (UnityAds.isReady())
            UnityAds.show(launcher);
        else
        {
            System.out.println("ISREADY__ play ");
            if (launcher.rewardedVideoAd.isLoaded()) {
                System.out.println("REWARDED_ show");
                launcher.rewardedVideoAd.show();
            }
        }
    }
}
