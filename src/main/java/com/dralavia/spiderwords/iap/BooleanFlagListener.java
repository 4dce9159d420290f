/*
 * Stores whether a rewarded ad is available into a shared one-element boolean array, so the code
 * holding that same array can read the latest value.
 */
package com.dralavia.spiderwords.iap;

import com.dralavia.spiderwords.RewardCallback;

class BooleanFlagListener implements RewardCallback {
    final IapDialog dialog;
    final boolean[] adReady;

    BooleanFlagListener(IapDialog dialog, boolean[] adReady) {
        this.dialog = dialog;
        this.adReady = adReady;
    }

    @Override
    public void onAdReady() {
        adReady[0] = true;
    }

    @Override
    public void onAdUnavailable() {
        adReady[0] = false;
    }
}
