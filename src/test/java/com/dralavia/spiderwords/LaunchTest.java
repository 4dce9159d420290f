/*
 * Launches the activity through GameDriver and checks the path from splash to MainMenu. It also
 * checks what launch leaves behind: a scheduled alarm, launch and promo counters, stored default
 * values, the ad banner's visibility and the ad consent status. HOUSE and APP are the two
 * preference files read.
 */
package com.dralavia.spiderwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.dralavia.spiderwords.GameDriver.APP;
import static com.dralavia.spiderwords.GameDriver.prefs;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.view.View;

import com.dralavia.spiderwords.manager.ScreenManager;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The driver's time server returns this; the splash is expected to record it as
     * lastUpdateTime.
     */
    private static final long TIME = 1700000000000L;
    private static final String HOUSE = "housing_ad_pref_name";
    private final GameDriver game = new GameDriver();

    @After
    public void tearDown() {
        game.stop();
    }

    @Test
    public void launchReachesMainMenuAfterSplash() throws InterruptedException {
        game.server.setTime(TIME);
        game.launch();
        // The alarm is already scheduled right after launch, before the splash appears.
        assertNotNull(shadowOf((AlarmManager) game.activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        assertTrue(game.runUntil(SplashScreen.class, 5000));
        SplashScreen splash = (SplashScreen) game.screen();
        // Polls at most 200 times, sleeping 10 ms and running 5 of game time each round, until the
        // splash records a time.
        for (int i = 0; i < 200 && splash.lastUpdateTime == 0; i++) {
            Thread.sleep(10);
            game.run(5);
        }
        assertEquals(TIME, splash.lastUpdateTime);
        assertTrue(game.runUntil(MainMenu.class, 30000));
        // the splash was switched out through ScreenManager: disposed, and the menu is its current screen
        assertTrue(((c.b.a.h.a.i) GameDriver.field(splash, "stage")).getRoot().children().isEmpty());
        assertSame(game.screen(), GameDriver.field(ScreenManager.getInstance(), "currentScreen"));
        // From empty preferences, one launch leaves the counter at 2.
        assertEquals(2, prefs(HOUSE).getInt("count_of_launches", 0));
        assertEquals(1, prefs(APP).getInt("promo_counter_showing_tag", 0));
        assertTrue(prefs(APP).getString("com.dralavia.spiderwords.DEFAULT_VALUES_PREFERENCES", "").contains("Big_Ad_Show_Time_Android"));
        assertEquals(View.VISIBLE, game.activity.findViewById(R.id.adLayout).getVisibility());
    }

    @Test
    public void adsRemovedHidesBannerShowsSplashAgainAndSkipsHouseAd() {
        prefs(APP).edit().putBoolean("com.dralavia.spiderwords.puzzles.IS_ADS_REMOVED_TAG", true).commit();
        prefs(HOUSE).edit().putInt("count_of_launches", 4).commit();
        game.launch();
        assertTrue(game.runUntil(SplashScreen.class, 5000));
        Object first = game.screen();
        game.run(1000);
        assertEquals(View.GONE, game.activity.findViewById(R.id.adLayout).getVisibility());
        assertTrue(game.screen() instanceof SplashScreen);
        // A second SplashScreen instance replaces the first within a second.
        assertNotSame(first, game.screen());
        assertTrue(game.runUntil(MainMenu.class, 30000));
        // With ads removed, the launch counter stays at its seeded 4.
        assertEquals(4, prefs(HOUSE).getInt("count_of_launches", 0));
    }

    @Test
    public void consentFormShownWhenStatusUnknownInEea() {
        ConsentInformation consent = ConsentInformation.getInstance(RuntimeEnvironment.getApplication());
        // Fresh preferences start with unknown consent.
        assertEquals(ConsentStatus.UNKNOWN, consent.getConsentStatus());
        game.launch();
        game.run(500);
        // the form was shown and closed with the non-personalized choice
        assertEquals(ConsentStatus.NON_PERSONALIZED, consent.getConsentStatus());
    }
}
