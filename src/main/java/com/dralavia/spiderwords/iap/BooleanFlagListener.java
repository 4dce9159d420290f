package com.dralavia.spiderwords.iap;

import com.dralavia.spiderwords.RewardCallback;

class BooleanFlagListener implements RewardCallback {
    final IapDialog dialog;
    final boolean[] flags;

    BooleanFlagListener(IapDialog dialog, boolean[] flags) {
        this.dialog = dialog;
        this.flags = flags;
    }

    @Override
    public void onAdReady() {
        flags[0] = true;
    }

    @Override
    public void onAdUnavailable() {
        flags[0] = false;
    }
}
