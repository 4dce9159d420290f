package com.dralavia.spiderwords;

import com.dralavia.spiderwords.iap.ProductCatalog;
import com.dralavia.spiderwords.manager.ScreenManager;

class AdRemovedCheck implements Runnable {
    final SplashScreen owner;

    AdRemovedCheck(SplashScreen screen) {
        owner = screen;
    }

    /**
     * With ads now removed, starts the transition that hides the banner and shows SplashScreen(false)
     * again.
     */
    @Override
    public void run() {
        if (ProductCatalog.getInstance().isAdsDisabled()) {
            ScreenManager.getInstance().getGame().startTransition(null) ;
        }
    }
}
