/*
 * Checks the game's network features against GameDriver's local server, whose clock the tests set.
 * The features are the server time fetch, the house ad shown at a launch count of 4 with its
 * one-time install reward, the more-games list, and the reminder notification with its bonus.
 * Installed games are registered in Robolectric's package manager under one fixed prefix. Going
 * offline clears the active network. Results are read from preferences, started intents, toasts,
 * the notification manager and the coin balance. setUp fixes the server time and the player's
 * preferences before any test launches.
 */
package com.dralavia.spiderwords;

import static com.dralavia.spiderwords.GameDriver.prefs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralavia.spiderwords.board.GameScreen;
import com.dralavia.spiderwords.moregames.GameAd;
import com.dralavia.spiderwords.moregames.PackLoaderScreen;
import com.dralavia.spiderwords.moregames.PackMenuScreen;
import com.dralavia.spiderwords.network.AdLoader;
import com.dralavia.spiderwords.puzzle.PuzzleProgress;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBroadcastPendingResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * Package prefix of the three advertised games; a name is appended to build each store link.
     */
    private static final String GAMES = "market://details?id=com.gamestudio.example.";
    private final GameDriver game = new GameDriver();

    @Before
    public void setUp() {
        // a weekday: no weekly intro on the way to the menu
        game.server.setTime(WeeklyTest.at(7, 12, 0, 0));
        // Committed in setUp, so every launch in every test starts as this player.
        GameDriver.returningPlayer().putBoolean("is_this_new_user_tag", true).commit();
    }

    @After
    public void tearDown() {
        game.stop();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Each name becomes an installed package under the shared prefix; any game not passed here
     * counts as not installed.
     */
    private static void install(String... games) {
        for (String name : games) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.gamestudio.example." + name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            shadowOf(app().getPackageManager()).installPackage(info);
        }
    }

    private static void offline() {
        // Clearing the active network makes the app see no connection.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private String nextStartedUri() {
        Intent started = shadowOf(game.activity).getNextStartedActivity();
        // Null when no activity was started; a started intent without data gives the text "null",
        // not null.
        return started == null ? null : String.valueOf(started.getData());
    }

    @Test
    public void serverTimeReachesTheRenderThreadOrIsMinusOne() throws Exception {
        // The game is launched and run briefly before the first fetch.
        game.launch();
        game.run(200);
        game.server.setTime(1234567890123L);
        Probe answer = fetch();
        assertEquals(1234567890123L, answer.value);
        // The callback must arrive on the main looper's thread, not on the thread that made the
        // request.
        assertSame(Looper.getMainLooper().getThread(), answer.thread);
        // no answer: the proxy points at a closed port
        java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        closed.close();
        assertEquals(-1L, fetch().value);
        // Restores the proxy port so the offline case and later tests reach the server again.
        System.setProperty("http.proxyPort", port);
        offline();
        // Offline, the fetch reports -1 as well.
        assertEquals(-1L, fetch().value);
    }

    private Probe fetch() {
        Probe probe = new Probe();
        new AdLoader().fetchServerTime(probe);
        // value starts at 0, so any answer, a time or -1, ends the wait of up to 5 s.
        assertTrue(game.await(() -> probe.value != 0, 5000));
        return probe;
    }

    static class Probe implements com.dralavia.spiderwords.moregames.LongCallback {
        /**
         * Volatile because the callback may write them on a thread other than the one that polls
         * them.
         */
        volatile long value;
        volatile Thread thread;

        public void onResult(long result) {
            thread = Thread.currentThread();
            value = result;
        }
    }

    /** The fourth launch shows the house ad. */
    private PackLoaderScreen houseAd() {
        // A launch count of 4 makes this launch show the house ad.
        prefs("housing_ad_pref_name").edit().putInt("count_of_launches", 4).commit();
        game.launch();
        // The server time must arrive first; up to 40 s of run time is then allowed for the ad
        // screen.
        game.awaitServerTime();
        assertTrue(game.runUntil(PackLoaderScreen.class, 40000));
        // Showing the ad resets the count to 1.
        assertEquals(1, prefs("housing_ad_pref_name").getInt("count_of_launches", 0)); // the count starts again
        return (PackLoaderScreen) game.screen();
    }

    @Test
    public void houseAdTapOpensStoreLinkAndTheInstallPaysOnce() {
        install("wordgarden", "lettertower");
        // a link opened before, of a game still not installed: it pays nothing
        prefs("housing_ad_pref_name").edit().putString("games_links_for_install",
                "[{\"web_url\":\"market://details?id=com.example.other\",\"reward\":40,\"rewarded\":false}]").commit();
        PackLoaderScreen ad = houseAd();
        assertTrue(game.await(() -> GameDriver.field(ad, "texture") != null, 5000));
        GameAd shown = (GameAd) GameDriver.field(ad, "selectedPack");
        // With two of the three games installed, the ad shows the remaining one.
        assertEquals(GAMES + "puzzlelake", shown.url);
        assertEquals(480, ((c.b.a.d.p) GameDriver.field(ad, "texture")).t());
        // Tapping the store link opens that game's page, after which the game returns to the menu.
        game.tap(game.withListener("StoreLinkListener"));
        assertEquals(GAMES + "puzzlelake", nextStartedUri());
        assertTrue(game.runUntil(MainMenu.class, 1000));
        String stored = prefs("housing_ad_pref_name").getString("games_links_for_install", "");
        // The opened link is stored with a reward of 10 for a later install.
        assertTrue(stored, stored.contains("com.gamestudio.example.puzzlelake") && stored.contains("\"reward\":10"));
        // back from the store with the game installed, in a level
        install("puzzlelake");
        com.dralavia.spiderwords.manager.ScreenManager.getInstance().setScreen(new GameScreen(2, 1, PuzzleProgress.getInstance()));
        game.run(200);
        int coins = GameDriver.coins();
        // Pausing and resuming the activity triggers the install check: the newly installed game
        // pays 10 coins once, with a toast, while the stale link pays nothing.
        game.controller.pause();
        game.controller.resume();
        game.run(200);
        assertEquals(coins + 10, GameDriver.coins());
        assertEquals("You got 10 coins for installing the game!", ShadowToast.getTextOfLatestToast());
        // A second pause and resume pays nothing and shows no new toast.
        int toasts = ShadowToast.shownToastCount();
        game.controller.pause();
        game.controller.resume();
        game.run(200);
        assertEquals(coins + 10, GameDriver.coins());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void houseAdCornerButtonBackAndEmptyListGoToMenu() throws Exception {
        PackLoaderScreen ad = houseAd();
        assertTrue(game.await(() -> GameDriver.field(ad, "texture") != null, 5000));
        // The corner play button leaves for the menu without opening any store page.
        game.tap(game.withListener("PackPlayListener"));
        assertTrue(game.runUntil(MainMenu.class, 1000));
        assertNull(nextStartedUri());
        game.controller.pause().stop().destroy();
        houseAd();
        // Back on the ad screen also returns to the menu.
        game.back();
        assertTrue(game.runUntil(MainMenu.class, 1000));
        game.controller.pause().stop().destroy();
        // With all three games installed there is nothing to show: no pack is selected and the
        // screen moves on to the menu by itself.
        install("wordgarden", "lettertower", "puzzlelake");
        PackLoaderScreen empty = houseAd();
        assertTrue(game.await(() -> game.screen() instanceof MainMenu, 5000));
        assertNull(GameDriver.field(empty, "selectedPack"));
    }

    @Test
    public void moreGamesListsGamesAndOpensTheirLinks() {
        game.launchToMenuOnServerTime();
        c.b.a.h.a.b_2 icon = game.withListener("MoreGamesListener");
        // The more-games icon must be the first child of its parent.
        assertSame(icon, icon.getParent().children().get(0)); // the first bottom slot
        game.tap(icon);
        assertTrue(game.runUntil(PackMenuScreen.class, 1000));
        PackMenuScreen more = (PackMenuScreen) game.screen();
        // Waits up to 8 s for index to reach 3; each of the items must then have its texture.
        assertTrue(game.await(() -> GameDriver.field(more, "index").equals(3), 8000));
        Object[] items = (Object[]) GameDriver.field(more, "packItems");
        StringBuilder titles = new StringBuilder();
        // Captions must appear in list order, each followed by a semicolon.
        for (Object item : items) {
            assertNotNull(GameDriver.field(item, "texture"));
            titles.append(GameDriver.text(GameDriver.field(item, "captionLabel"))).append(';');
        }
        assertEquals("Word Garden;Letter Tower;Puzzle Lake;", titles.toString());
        // A second of run time before the taps.
        game.run(1000);
        // Tapping the second item opens its store link.
        game.tap((c.b.a.h.a.b_2) items[1]);
        assertEquals(GAMES + "lettertower", nextStartedUri());
        offline();
        game.tap((c.b.a.h.a.b_2) items[0]);
        // Offline, a tap opens nothing and shows the no-connection toast.
        assertNull(nextStartedUri());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // Back leaves the list for the menu.
        game.back();
        assertTrue(game.runUntil(MainMenu.class, 1000));
    }

    @Test
    public void reminderIsScheduledPostedAndPaysBonusOnce() throws Exception {
        game.launch();
        game.run(200);
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        // The first alarm the launch scheduled.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The expected trigger is two days from now at 19:00:00.000 by the device calendar, so a
        // launch at 12:00 on day D gives 19:00 on day D + 2. The real trigger may be up to 999 ms
        // later.
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DAY_OF_MONTH, 2);
        when.set(Calendar.HOUR_OF_DAY, 19);
        when.set(Calendar.MINUTE, 0);
        when.set(Calendar.SECOND, 0);
        when.set(Calendar.MILLISECOND, 0);
        assertTrue(alarm.triggerAtTime - when.getTimeInMillis() >= 0 && alarm.triggerAtTime - when.getTimeInMillis() < 1000);
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // the device clock 48 hours off the server's: nothing is posted
        game.server.setTime(System.currentTimeMillis() - 48L * 3600 * 1000);
        alarm.operation.send();
        // A condition that never holds turns await into a plain 1.5 s wait, leaving time for any
        // late notification.
        game.await(() -> false, 1500);
        assertEquals(0, shadowOf(notifications).size());
        // With the server and device clocks agreeing, the alarm posts exactly one notification.
        game.server.useCurrentTime();
        alarm.operation.send();
        assertTrue(game.await(() -> shadowOf(notifications).size() == 1, 5000));
        Notification posted = shadowOf(notifications).getNotification(10001011);
        // The custom layout is inflated so the text shown to the player can be read.
        View content = posted.contentView.apply(app(), new FrameLayout(app()));
        assertEquals("Come back and take your 40 bonus coins!", ((TextView) content.findViewById(R.id.notificationTextView)).getText().toString());
        // the receiver keeps its broadcast open until the fetch and the notification are done
        AlarmReceiver receiver = new AlarmReceiver();
        // Registered as not exported, and the broadcast is pinned to the app's own package so it
        // still reaches the receiver.
        app().registerReceiver(receiver, new IntentFilter("com.dralavia.spiderwords.notification"), Context.RECEIVER_NOT_EXPORTED);
        app().sendBroadcast(new Intent("com.dralavia.spiderwords.notification").setPackage(app().getPackageName()));
        game.run(50);
        assertTrue(shadowOf(receiver).wentAsync());
        ShadowBroadcastPendingResult broadcast = Shadow.extract(shadowOf(receiver).getOriginalPendingResult());
        assertTrue(game.await(() -> broadcast.getFuture().isDone(), 5000));
        // opening it launches the game with the bonus extra
        Intent open = shadowOf(posted.contentIntent).getSavedIntents()[shadowOf(posted.contentIntent).getSavedIntents().length - 1];
        assertTrue(open.getBooleanExtra("com.dralavia.spiderwords.isfromnotification", false));
        int coins = GameDriver.coins();
        game.controller.pause().stop().destroy();
        // A new activity is built from that intent and replaces the driver's controller and
        // activity, so the later helpers act on it.
        game.controller = Robolectric.buildActivity(AndroidLauncher.class, open).setup();
        game.activity = game.controller.get();
        game.run(200);
        // Opening from the notification pays 40 coins with a toast and removes the posted
        // notification.
        assertEquals(coins + 40, GameDriver.coins());
        assertEquals("You got 40 coins!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf(notifications).size());
        // Recreating the activity does not pay the bonus again.
        game.controller.recreate();
        game.run(200);
        assertEquals(coins + 40, GameDriver.coins());
    }
}
