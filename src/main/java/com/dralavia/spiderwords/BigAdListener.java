/*
 * Interstitial ad listener that requests a fresh interstitial as soon as one is closed, so the
 * next show can find one loaded.
 */
package com.dralavia.spiderwords;

import com.google.android.gms.ads.AdListener;

class BigAdListener extends AdListener {
    final AndroidLauncher launcher;

    BigAdListener(AndroidLauncher launcher) {
        super();
        this.launcher = launcher;
    }

    @Override
    public void onAdClosed() {
        launcher.interstitialAd.loadAd(AdsConsentManager.buildAdRequest(launcher));
    }
}
