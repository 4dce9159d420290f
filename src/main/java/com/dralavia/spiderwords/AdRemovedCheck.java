/*
 * Runnable that replaces the current screen with a new SplashScreen built with false. It does this
 * only when ProductCatalog does not report ads as disabled.
 */
package com.dralavia.spiderwords;

import com.dralavia.spiderwords.iap.ProductCatalog;
import com.dralavia.spiderwords.manager.ScreenManager;

class AdRemovedCheck implements Runnable {
    final SplashScreen owner;

    AdRemovedCheck(SplashScreen screen) {
        owner = screen;
    }

    @Override
    public void run() {
        if (!ProductCatalog.getInstance().isAdsDisabled()) {
            ScreenManager.getInstance().setScreen(new SplashScreen(false)) ;
        }
    }
}
