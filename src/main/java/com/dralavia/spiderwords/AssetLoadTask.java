/*
 * Runs once the splash loading animation ends and picks the first screen. It forces PictureManager
 * to load, then shows the weekly intro once if the weekly mode is unlocked. Otherwise it may hand
 * off to an ad, and falls back to the main menu. Every screen built here gets the lastUpdateTime
 * of the SplashScreen reached through owner.owner.
 */
package com.dralavia.spiderwords;

import com.dralavia.spiderwords.manager.ScreenManager;
import com.dralavia.spiderwords.weekly.WeeklyCountdown;
import com.dralavia.spiderwords.weekly.WeeklyIntroScreen;

class AssetLoadTask implements Runnable {
    final LoadAnimationRunnable owner;

    AssetLoadTask(LoadAnimationRunnable runnable) {
        owner = runnable;
    }

    @Override
    public void run() {
                System.out.println("TIME_TIME ended");
                long start = System.currentTimeMillis();

                // The first getInstance call loads the whole atlas, so the time printed below
                // covers that load.
                PictureManager pictureManager = PictureManager.getInstance();
                long end = System.currentTimeMillis();
                System.out.println("TIME_TIME load assets time = " + (end - start));

                c.b.a.o prefs = c.b.a.g_2.a.a("com.dralavia.spiderwords.puzzles.APP_PREFERENCE");
                boolean weeklyPrefShown = prefs.getBoolean("weekly_intro_shown_tag");

                WeeklyCountdown countdown = WeeklyCountdown.getInstance();
                // The flag is written and flushed before switching screens, so the intro appears
                // only once after the weekly mode unlocks. A later run skips to the ad or menu
                // path.
                if (countdown.isWeeklyUnlocked(owner.owner.lastUpdateTime) && !weeklyPrefShown) {
                    prefs.putBoolean("weekly_intro_shown_tag", true);
                    prefs.flush();
                    ScreenManager.getInstance().setScreen(new WeeklyIntroScreen(owner.owner.lastUpdateTime));
                    return;
                }

                // A missing ads-removed flag reads as false, so ads are considered. When
                // maybeShowAd returns true, this method returns without setting the main menu.
                if (!prefs.getBoolean("com.dralavia.spiderwords.puzzles.IS_ADS_REMOVED_TAG", false)) {
                    if (owner.owner.maybeShowAd())
                        return;
                }
                ScreenManager.getInstance().setScreen(new MainMenu(owner.owner.lastUpdateTime));


    }
}
