/*
 * Runnable that gives the splash loadingLabel a two-step action sequence; its last step runs an
 * AssetLoadTask that owns this runnable.
 */
package com.dralavia.spiderwords;

class LoadAnimationRunnable implements Runnable {
    final SplashScreen owner;

    LoadAnimationRunnable(SplashScreen screen) {
        owner = screen;
    }

    @Override
    public void run() {
        owner.loadingLabel.a(c.b.a.h.a.a.a_2.b(c.b.a.h.a.a.a_2.a(1.0f, 0.2f), c.b.a.h.a.a.a_2.a(new AssetLoadTask(this))));
    }
}
