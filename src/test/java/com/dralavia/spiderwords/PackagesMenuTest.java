package com.dralavia.spiderwords;

import static org.junit.Assert.*;

import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.dralavia.spiderwords.board.GameScreen;
import com.dralavia.spiderwords.cards.AlmanacScreen;
import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.level.PackageGroup;
import com.dralavia.spiderwords.level.PackagesMenu;
import com.dralavia.spiderwords.puzzle.GameState;
import com.dralavia.spiderwords.puzzle.PuzzleProgress;
import com.dralavia.spiderwords.training.TrainingScreen;

/** The packs list, the level intro (InsectScreen) and the card-pack intro (IntroScreen), reached by taps from the menu. */
@RunWith(RobolectricTestRunner.class)
public class PackagesMenuTest {
    static final String INTRO = "com.dralavia.spiderwords.puzzles.IS_INTRO_SHOWN_FOR_CURRENT_PACKAGE_en";
    private final GameDriver game = new GameDriver();

    @After
    public void tearDown() {
        game.stop();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.dralavia.spiderwords.puzzles.APP_PREFERENCE", 0);
    }

    /** A returning English player (no language dialog) with the given passed counts of packs 1.. */
    static void seed(int... passed) {
        SharedPreferences.Editor e = prefs().edit().putString("language_changed_tag", "en");
        for (int i = 0; i < passed.length; i++) e.putInt("passed_count_en_" + (i + 1), passed[i]);
        e.commit();
    }

    private void launch() {
        game.launch();
        assertTrue(game.runUntil(SplashScreen.class, 5000));
        assertTrue(game.runUntil(MainMenu.class, 30000));
        game.run(300);
    }

    private void openPacks() {
        game.tap((c.b.a.h.a.b_2) GameDriver.field(game.screen(), "playButton"));
        assertTrue(game.runUntil(PackagesMenu.class, 2000));
        game.run(100);
    }

    private PackageGroup row(int n) {
        for (c.b.a.h.a.b_2 a : game.actors())
            if (a instanceof PackageGroup && ((PackageGroup) a).getPackageNumber() == n) return (PackageGroup) a;
        throw new AssertionError("no row " + n);
    }

    private static boolean musicPlaying() {
        return ((c.b.a.b.a_2) GameDriver.field(null, SoundManager.class, "music")).isPlaying();
    }

    private boolean labelShows(String text) {
        for (c.b.a.h.a.b_2 a : game.actors())
            if (a instanceof c.b.a.h.a.b.m && ((c.b.a.h.a.b.m) a).textEquals(text)) return true;
        return false;
    }

    @Test
    public void rowsFollowProgressAndTheNewActivePackPulsesOnce() {
        seed(4, 0, 0);
        launch();
        openPacks();
        // pack 1 passed (its icon is the active one), pack 2 unlocked and pulsing, pack 3 locked (covered by pack_locked_bg)
        assertNotNull(GameDriver.field(game.screen(), "activeIcon"));
        assertSame(row(2), GameDriver.field(game.screen(), "activePackage"));
        assertEquals(2, row(3).children().size());
        assertEquals(1, row(2).children().size());
        assertEquals(2, prefs().getInt("animate_active_pack_tag", 1));
        assertEquals(0.9f, row(2).getScaleX(), 0.01f);
        game.run(3000);
        assertEquals(1.12f, row(2).getScaleX(), 0.01f);
        game.back();
        assertTrue(game.runUntil(MainMenu.class, 1000));
        openPacks();
        assertEquals(1f, row(2).getScaleX(), 0.01f);
        assertTrue(row(2).getActions().isEmpty());
    }

    @Test
    public void lockedRowToastsAndCompletedRowDoesNothing() {
        seed(4, 0, 0);
        launch();
        openPacks();
        game.tap(row(3));
        assertEquals(Localization.getString("package_locked_text"), ShadowToast.getTextOfLatestToast());
        game.tap(row(1));
        game.run(500);
        assertTrue(game.screen() instanceof PackagesMenu);
        assertFalse(prefs().getBoolean(INTRO, false));
    }

    @Test
    public void firstTapShowsTheInsectIntroThenTheTutorial() {
        seed();
        launch();
        openPacks();
        game.tap(row(1));
        assertTrue(game.screen() instanceof InsectScreen);
        assertTrue(prefs().getBoolean(INTRO, false));
        assertEquals("ant", PuzzleProgress.getCurrentPack());
        assertTrue(musicPlaying());
        boolean cried = false;
        for (int t = 0; t < 20000 && !(game.screen() instanceof TrainingScreen); t += 100) {
            cried |= labelShows(Localization.getCryMessages()[1]);
            game.run(100);
        }
        assertTrue(cried);
        assertTrue(game.screen() instanceof TrainingScreen);
    }

    @Test
    public void laterTapsOpenTheTutorialOrTheNextLevel() {
        seed(1, 0, 0);
        prefs().edit().putBoolean(INTRO, true).commit();
        launch();
        openPacks();
        game.tap(row(1));
        assertTrue(game.screen() instanceof TrainingScreen);
        assertEquals(2, GameDriver.field(game.screen(), "levelNumber"));
        game.back();
        assertTrue(game.runUntil(MainMenu.class, 1000));
        seed(3, 0, 0);
        openPacks();
        game.tap(row(1));
        assertTrue(game.screen() instanceof GameScreen);
        assertEquals(4, GameDriver.field(game.screen(), "levelNumber"));
    }

    @Test
    public void insectIntroBackStartsTheLevelAtOnceAndStopsTheMusic() {
        seed(4, 0, 0);
        launch();
        openPacks();
        game.tap(row(2));
        assertTrue(game.screen() instanceof InsectScreen);
        assertTrue(musicPlaying());
        game.back();
        assertTrue(game.screen() instanceof GameScreen);
        assertEquals(2, GameDriver.field(game.screen(), "packNumber"));
        assertFalse(musicPlaying());
    }

    @Test
    public void backAndTheBackButtonReturnToTheMenuWithTheServerTimeFetchedOnResume() {
        seed(4, 2, 2); // all packs done: the menu keeps a weekend server time for the weekly card
        launch();
        long saturday = 1700308800000L;
        for (int i = 0; i < 2; i++) {
            openPacks();
            game.server.setTime(saturday + i * 7 * 86400000L);
            game.controller.pause().resume();
            for (int t = 0; t < 100 && (long) GameDriver.field(game.screen(), "passedTime") == -1L; t++) {
                game.run(50);
                sleep(50); // the fetch runs on its own thread
            }
            if (i == 0) game.tap(findBackButton());
            else game.back();
            assertTrue(game.screen() instanceof MainMenu);
            assertEquals(saturday + i * 7 * 86400000L, GameDriver.field(game.screen(), "serverTime"));
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private c.b.a.h.a.b_2 findBackButton() {
        for (c.b.a.h.a.b_2 a : game.actors())
            for (Object l : a.getListeners())
                if (l.getClass().getSimpleName().equals("BackClickListener")) return a;
        throw new AssertionError("no back button");
    }

    @Test
    public void cardPackIntroOpensThePackLevelAndBackSkipsIt() {
        seed(4, 2, 2);
        prefs().edit().putBoolean("is_new_user", false)
                .putBoolean("com.dralavia.spiderwords.PACKAGE_BUY_PREFERENCEengoliath", true).commit();
        launch();
        game.tap((c.b.a.h.a.b_2) GameDriver.field(game.screen(), "extraIconButton"));
        assertTrue(game.runUntil(AlmanacScreen.class, 1000));
        game.tap(game.named("LEGEND"));
        game.tap(buyButton());
        assertTrue(game.screen() instanceof IntroScreen);
        assertTrue(musicPlaying());
        assertTrue(game.runUntil(GameScreen.class, 10000));
        assertEquals("goliath", PuzzleProgress.getCurrentPack());
        assertTrue(GameDriver.field(game.screen(), "progress") instanceof GameState);
        assertEquals(1, GameDriver.field(game.screen(), "levelNumber"));
        // a second intro, skipped by BACK
        game.back();
        assertTrue(game.runUntil(MainMenu.class, 1000));
        prefs().edit().remove("com.dralavia.spiderwords.puzzles.IS_INTRO_SHOWN_FOR_CURRENT_PACKAGEgoliath_en").commit();
        game.tap((c.b.a.h.a.b_2) GameDriver.field(game.screen(), "extraIconButton"));
        assertTrue(game.runUntil(AlmanacScreen.class, 1000));
        game.tap(game.named("LEGEND"));
        game.tap(buyButton());
        assertTrue(game.screen() instanceof IntroScreen);
        game.back();
        assertTrue(game.screen() instanceof GameScreen);
        assertFalse(musicPlaying());
    }

    private c.b.a.h.a.b_2 buyButton() {
        for (c.b.a.h.a.b_2 a : game.actors())
            for (Object l : a.getListeners())
                if (l.getClass().getSimpleName().equals("InsectBuyListener") && a.isVisible()) return a;
        throw new AssertionError("no buy button");
    }
}
