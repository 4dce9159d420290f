/*
 * Runnable that logs whether the launcher's interstitial is loaded and shows it only then. When
 * nothing is loaded it shows nothing and starts no load.
 */
package com.dralavia.spiderwords;

class BigAdShower implements Runnable {
    final AndroidLauncher launcher;

    BigAdShower(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        System.out.println("BIG_AD__ isLoaded = "+launcher.interstitialAd.isLoaded());

        c.b.a.g_2.a.a("Big ad", ""+launcher.interstitialAd.isLoaded());
        if (launcher.interstitialAd.isLoaded())
            launcher.interstitialAd.show();
    }
}
