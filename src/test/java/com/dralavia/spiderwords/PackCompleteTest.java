/*
 * Drives the level and pack complete screen, reached either by playing a level through GameScreen
 * or by building the screen directly. Checks cover the encouragement text, the
 * one-cell-per-percent progress bar, the coin and diamond rewards, where Next and back lead, when
 * an interstitial opens, and the rewarded video button. Interstitial timing comes from the static
 * fields of ScreenMetrics, which the tests set to a start time in the past. Progress lives in the
 * PuzzleProgress and GameState singletons and in preferences, so each test sets them before
 * building the screen it checks.
 */
package com.dralavia.spiderwords;

import static com.dralavia.spiderwords.GameDriver.*;
import static org.junit.Assert.*;

import com.dralavia.spiderwords.board.GameScreen;
import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.game.ScreenMetrics;
import com.dralavia.spiderwords.level.PackagesMenu;
import com.dralavia.spiderwords.manager.ScreenManager;
import com.dralavia.spiderwords.puzzle.GameState;
import com.dralavia.spiderwords.puzzle.PuzzleProgress;
import com.dralavia.spiderwords.training.TrainingScreen;
import com.dralavia.spiderwords.ui.PackCompleteScreen;
import com.dralavia.spiderwords.ui.ProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The level/pack complete screen: reached by play, its reward, progress bar, Next, BACK and the video button. */
@RunWith(RobolectricTestRunner.class)
public class PackCompleteTest {
    private final GameDriver game = new GameDriver();
    /**
     * One-element array so the anonymous listener can increment it; a local int could not be
     * changed from inside that class.
     */
    private final int[] interstitials = {0};

    @After
    public void tearDown() {
        game.stop();
    }

    private void start(int... passed) {
        game.launchAsReturningPlayer(passed);
        // The activity's interstitial listener is replaced right after launch so each opened ad is
        // counted.
        game.activity.interstitialAd.setAdListener(new BigAdListener(game.activity) {
            @Override
            public void onAdOpened() {
                interstitials[0]++;
            }
        });
    }

    /** The complete screen built as GameScreen builds it after the level was stored as passed. */
    private PackCompleteScreen complete(int pack, int level, PuzzleProgress progress, boolean legendary) {
        // Built directly, without playing the level; 50 ms of run time lets the new screen take
        // over.
        ScreenManager.getInstance().setScreen(new PackCompleteScreen(pack, level, progress, legendary));
        game.run(50);
        return (PackCompleteScreen) game.screen();
    }

    private void playTo(int pack, int level, PuzzleProgress progress, boolean legendary) {
        ScreenManager.getInstance().setScreen(new GameScreen(pack, level, progress, legendary));
        // Two seconds let the level screen settle before playLevel drags out every word within 30
        // s.
        game.run(2000);
        game.playLevel(30000);
        assertTrue(game.runUntil(PackCompleteScreen.class, 5000));
    }

    @Test
    public void levelFinishedByDragsShowsShareEncouragementAndFillingBar() {
        start(4);
        playTo(2, 1, PuzzleProgress.getInstance(), true);
        Object screen = game.screen();
        // With level 1 of pack 2 played, the label reads 50 %.
        assertEquals("50 %", text(GameDriver.field(screen, "percentLabel")));
        // The praise message is picked by level modulo list length, so level 1 picks index 1
        // whenever the list holds more than one message.
        assertNotNull(game.labelShowing(Localization.getPraiseMessages()[1 % Localization.getPraiseMessages().length]));
        List<?> cells = (List<?>) GameDriver.field(GameDriver.field(screen, "progressBar"), "cells");
        // Cell 49 is the fiftieth and last cell of 50 %; it starts shrunk and reaches full size
        // within a second.
        c.b.a.h.a.b_2 cell = (c.b.a.h.a.b_2) cells.get(49);
        assertTrue(cell.getScaleX() < 1);
        Object insect = GameDriver.field(screen, "packImage");
        // The pack image's frame must change over that second, so the insect is animated.
        Object frame = ((c.b.a.h.a.b.k) insect).O();
        game.run(1000);
        assertNotSame(frame, ((c.b.a.h.a.b.k) insect).O());
        assertEquals(1f, cell.getScaleX(), 0f);
        assertEquals(1f, cell.o().L, 0f);
        // Cell 50, the fifty-first, stays hidden.
        assertFalse(((c.b.a.h.a.b_2) cells.get(50)).isVisible());
        // Below 100 % nothing is paid and the balance stays at 50.
        assertEquals(50, coins()); // no reward below 100 %
    }

    @Test
    public void encouragementFollowsShare() {
        start(1);
        String[][] lists = {Localization.getStartMessages(), Localization.getNearlyMessages(), Localization.getThanksMessages()};
        int[] passed = {1, 3, 4}; // 25 %, 75 %, 100 %
        // Each pass stores one more passed level of pack 1 and rebuilds the screen. Level 1 of 4
        // picks the start list, 3 the nearly list and 4 the thanks list, each indexed by level
        // modulo list length.
        for (int i = 0; i < 3; i++) {
            PuzzleProgress.getInstance().setLevelCompleted(1, passed[i]);
            complete(1, passed[i], PuzzleProgress.getInstance(), true);
            String expected = lists[i][passed[i] % lists[i].length];
            assertNotNull(expected, game.labelShowing(expected));
        }
    }

    @Test
    public void packFinishedByDragsPaysOnceAndRewardFliesIn() {
        // Pack 2 has one level passed, so playing level 2 finishes it.
        start(4, 1);
        int coins = coins(), diamonds = diamonds();
        playTo(2, 2, PuzzleProgress.getInstance(), true);
        // Finishing the pack pays 4 coins and 1 diamond and logs the pack's events, prefixed with
        // the language code.
        assertEquals(coins + 4, coins());
        assertEquals(diamonds + 1, diamonds());
        assertTrue(events().containsAll(java.util.Arrays.asList("enpackage_completed_2", "enpackage_coins_count_2", "Package2")));
        // After 3 s the reward box has exploded and stopped playing, the percent label and bar
        // frame are hidden, and the coins group is shown fully, placed relative to the box.
        game.run(3000);
        Object screen = game.screen();
        Object web = GameDriver.field(screen, "rewardBox");
        assertEquals(true, GameDriver.field(web, "exploding"));
        assertEquals(false, GameDriver.field(web, "playing"));
        assertFalse(((c.b.a.h.a.b_2) GameDriver.field(screen, "percentLabel")).isVisible());
        assertFalse(((c.b.a.h.a.b_2) GameDriver.field(GameDriver.field(screen, "progressBar"), "frame")).isVisible());
        c.b.a.h.a.b_2 coinsGroup = (c.b.a.h.a.b_2) GameDriver.field(screen, "coinsGroup");
        assertTrue(coinsGroup.isVisible());
        assertEquals(1f, coinsGroup.o().L, 0f);
        assertEquals(((c.b.a.h.a.b_2) web).E() - coinsGroup.q() * 1.2f, coinsGroup.E(), 0.01f);
        // The balances are checked again after the animation, proving the reward was paid once.
        assertEquals(coins + 4, coins());
        assertEquals(diamonds + 1, diamonds());
    }

    @Test
    public void weeklyCardFinishedByDragsFinishesWeekWithInsectInOpenedBox() {
        // Tarantula is this week's card with 3 levels passed, so level 4 ends it.
        prefs(APP).edit().putString("curr_week_card_id_tag", "tarantula").putInt("card_passed_count_en_tarantula", 3).commit();
        start();
        PuzzleProgress.setCurrentPack("tarantula");
        playTo(1, 4, GameState.getInstance(), false);
        // Finishing clears the week's card to an empty string and marks the rare card as used.
        assertEquals("", prefs(APP).getString("curr_week_card_id_tag", null));
        assertTrue(prefs(APP).getBoolean("is_rare_card_used_tarantula", false));
        assertEquals(58, coins());
        PictureManager pictures = PictureManager.getInstance();
        List<Object> drawn = new ArrayList<>();
        for (c.b.a.h.a.b_2 a : game.actors()) {
            if (a instanceof com.dralavia.spiderwords.ui.InsectAnimation) drawn.add("insect");
            else if (a instanceof c.b.a.h.a.b.k) drawn.add(((c.b.a.h.a.b.k) a).O());
        }
        // Actors are listed in stage order, with the insect animation as a marker. The insect must
        // appear exactly once, with opened_box2 just before it and opened_box1 just after, so it
        // is drawn inside the opened box.
        int inside = drawn.indexOf("insect");
        assertEquals(inside, drawn.lastIndexOf("insect"));
        assertSame(pictures.getFrame("opened_box2"), drawn.get(inside - 1));
        assertSame(pictures.getFrame("opened_box1"), drawn.get(inside + 1));
        // The pack image shows the card's first frame.
        assertEquals(pictures.getFrame("tarantula0"), ((c.b.a.h.a.b.k) GameDriver.field(game.screen(), "packImage")).O());
    }

    @Test
    public void nextOpensNextLevelAndInterstitialWhenItsTimeHasCome() {
        start(4, 1);
        // The interstitial time limit is two minutes.
        assertEquals(120000, ScreenMetrics.timeLimitMs);
        // A start time one full limit in the past makes the limit count as reached.
        ScreenMetrics.elapsedMs = System.currentTimeMillis() - ScreenMetrics.timeLimitMs;
        complete(2, 1, PuzzleProgress.getInstance(), true);
        // Next from level 1 of pack 2 opens level 2 of the same pack, shows one interstitial and
        // resets speedFactor to 1.
        game.tap(game.withListener("LevelCompleteListener"));
        assertTrue(game.screen() instanceof GameScreen);
        assertEquals(2, GameDriver.field(game.screen(), "levelNumber"));
        assertEquals(2, GameDriver.field(game.screen(), "packNumber"));
        assertEquals(1, interstitials[0]);
        assertEquals(1, ScreenMetrics.speedFactor);
    }

    @Test
    public void interstitialTimingRules() {
        start(1, 1);
        long now = System.currentTimeMillis();
        ScreenMetrics.elapsedMs = now - ScreenMetrics.timeLimitMs;
        complete(1, 1, PuzzleProgress.getInstance(), true); // pack 1: the tutorial's next lesson, never an ad
        game.tap(game.withListener("LevelCompleteListener"));
        // Next in pack 1 opens TrainingScreen at level 2.
        assertTrue(game.screen() instanceof TrainingScreen);
        assertEquals(2, GameDriver.field(game.screen(), "levelNumber"));
        assertEquals(0, interstitials[0]);
        ScreenMetrics.elapsedMs = now - ScreenMetrics.timeLimitMs + 60000; // too soon: the level count grows
        complete(2, 1, PuzzleProgress.getInstance(), true);
        game.tap(game.withListener("LevelCompleteListener"));
        assertTrue(game.screen() instanceof GameScreen);
        assertEquals(0, interstitials[0]);
        // Only 60 of 120 seconds have passed, so no ad opens and speedFactor rises to 2.
        assertEquals(2, ScreenMetrics.speedFactor);
        // With ads removed, no interstitial opens even when time is up, and elapsedMs keeps its
        // value, so the timer does not restart.
        prefs(APP).edit().putBoolean("com.dralavia.spiderwords.puzzles.IS_ADS_REMOVED_TAG", true).commit();
        ScreenMetrics.elapsedMs = now - ScreenMetrics.timeLimitMs;
        complete(2, 1, PuzzleProgress.getInstance(), true);
        game.tap(game.withListener("LevelCompleteListener"));
        assertEquals(0, interstitials[0]);
        assertEquals(now - ScreenMetrics.timeLimitMs, ScreenMetrics.elapsedMs);
    }

    @Test
    public void nextAfterLastLevelLeavesForPacksListOrMenu() {
        start(4, 2);
        // Pack 2 level 2 is the last level here, so Next leaves the pack.
        PackCompleteScreen screen = complete(2, 2, PuzzleProgress.getInstance(), true);
        c.b.a.h.a.b_2 insect = (c.b.a.h.a.b_2) GameDriver.field(screen, "packImage");
        game.tap(game.withListener("LevelCompleteListener"));
        // For 600 ms the insect moves off while the screen stays, and then the pack list opens.
        game.run(600);
        assertTrue(insect.D() > 0 && game.screen() == screen); // flies right (stars[1] == 1)
        assertTrue(game.runUntil(PackagesMenu.class, 1500));
        // For a card pack, Next after level 4 returns to the main menu.
        prefs(APP).edit().putInt("card_passed_count_en_tarantula", 4).commit();
        PuzzleProgress.setCurrentPack("tarantula");
        complete(1, 4, GameState.getInstance(), false);
        game.tap(game.withListener("LevelCompleteListener"));
        assertTrue(game.runUntil(MainMenu.class, 2000));
    }

    @Test
    public void backLeavesForPacksListOrMenu() {
        start(4, 1);
        complete(2, 1, PuzzleProgress.getInstance(), true);
        // Back from a normal pack goes straight to the pack list.
        game.back();
        assertTrue(game.screen() instanceof PackagesMenu);
        PuzzleProgress.setCurrentPack("tarantula");
        complete(1, 1, GameState.getInstance(), false);
        // Back from a card pack goes straight to the main menu.
        game.back();
        assertTrue(game.screen() instanceof MainMenu);
    }

    @Test
    public void watchedVideoPaysThirtyCoins() {
        start(4, 1);
        complete(2, 1, PuzzleProgress.getInstance(), true);
        // The video pays 30 coins, taking 50 to 80, shows a toast and logs the first-time reward
        // event once.
        game.tap(game.withListener("FreeCoinsClickListener"));
        game.run(500);
        assertEquals(80, coins());
        assertEquals("You got 30 coins!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, events().stream().filter("enfirst_time_rewarded"::equals).count());
    }

    @Test
    public void noVideoReadyGreysOutWatchButton() throws Exception {
        start(4, 1);
        // Both video sources are switched off by reflection: UnityAds' static ready field takes
        // null as its target, and RewardedVideoAd's loaded field is set on the activity's
        // instance.
        java.lang.reflect.Field ready = com.unity3d.ads.UnityAds.class.getDeclaredField("ready");
        ready.setAccessible(true);
        ready.set(null, false);
        java.lang.reflect.Field loaded = com.google.android.gms.ads.reward.RewardedVideoAd.class.getDeclaredField("loaded");
        loaded.setAccessible(true);
        loaded.set(game.activity.rewardedVideoAd, false);
        complete(2, 1, PuzzleProgress.getInstance(), true);
        c.b.a.h.a.b.b_2 watch = (c.b.a.h.a.b.b_2) game.withListener("FreeCoinsClickListener");
        // With no video ready, the watch button shows its pressed frame.
        assertSame(PictureManager.getInstance().getFrame("watch_to_get_free_coins_pressed"), watch.ga().a);
        game.tap(watch);
        game.run(500);
        // Tapping it then pays nothing and shows no toast.
        assertEquals(50, coins());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void progressBarRangeRules() {
        start();
        // A bar with one cell per percent: cell k stands for share k + 1, so 75 % shows cells 0 to
        // 74.
        ProgressBar bar = new ProgressBar(100, 10, 0, 0, new c.b.a.h.a.i());
        List<?> cells = (List<?>) GameDriver.field(bar, "cells");
        // With the range ending at 25 %, cell 40 stays hidden.
        bar.setProgressRange(0, 25);
        assertFalse(((c.b.a.h.a.b_2) cells.get(40)).isVisible());
        bar.setProgressRange(50, 75); // shares before the start show at once
        assertTrue(((c.b.a.h.a.b_2) cells.get(40)).isVisible());
        // Cell 74 is the last one shown for 75 %, and cell 75 stays hidden.
        assertTrue(((c.b.a.h.a.b_2) cells.get(74)).isVisible());
        assertFalse(((c.b.a.h.a.b_2) cells.get(75)).isVisible());
        try {
            bar.setProgressRange(80, 120); // 'to' is capped at 100 first, then 'from' may not pass it
            // A start of 101 is past the capped end of 100 and must throw
            // IllegalArgumentException; reaching fail means it did not.
            bar.setProgressRange(101, 150);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
