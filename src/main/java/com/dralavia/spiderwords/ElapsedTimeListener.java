/*
 * Callback that writes the long it receives into the splash screen's lastUpdateTime, which
 * AssetLoadTask later passes to screens.
 */
package com.dralavia.spiderwords;

import com.dralavia.spiderwords.moregames.LongCallback;

class ElapsedTimeListener implements LongCallback {
    final SplashScreen owner;

    ElapsedTimeListener(SplashScreen screen) {
        owner = screen;
    }

    @Override
    public void onResult(long time) {
        owner.lastUpdateTime = time;
    }
}
