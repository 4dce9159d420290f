/*
 * Checks where each row of the packs list leads, given the progress written into preferences
 * before launch. Each test writes a record with returningPlayer(...).commit(), launches to the
 * main menu and opens the list. It then taps rows, the back key or listeners found by name, and
 * moves the game clock on with run or runUntil. The tests judge the result by the current screen,
 * preference values, PuzzleProgress and the music flag.
 */
package com.dralavia.spiderwords;

import static com.dralavia.spiderwords.GameDriver.PACK_INTRO_SHOWN;
import static com.dralavia.spiderwords.GameDriver.musicPlaying;
import static com.dralavia.spiderwords.GameDriver.prefs;
import static com.dralavia.spiderwords.GameDriver.returningPlayer;
import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.dralavia.spiderwords.board.GameScreen;
import com.dralavia.spiderwords.cards.AlmanacScreen;
import com.dralavia.spiderwords.cards.CardManager;
import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.level.PackagesMenu;
import com.dralavia.spiderwords.puzzle.GameState;
import com.dralavia.spiderwords.puzzle.PuzzleProgress;
import com.dralavia.spiderwords.training.TrainingScreen;

/** The packs list, the level intro (InsectScreen) and the card-pack intro (IntroScreen), reached by taps from the menu. */
@RunWith(RobolectricTestRunner.class)
public class PackagesMenuTest {
    /**
     * JUnit makes a new instance for each test method, so no two tests share a driver.
     */
    private final GameDriver game = new GameDriver();

    @After
    public void tearDown() {
        // @After runs even when a test fails, so the driver is stopped after every test.
        game.stop();
    }

    @Test
    public void rowsFollowProgressAndTheNewActivePackPulsesOnce() {
        // The asserts below show what this record gives: pack 1 counts as passed, pack 2 is
        // unlocked with 0 of 2 levels passed, and pack 3 is locked.
        returningPlayer(4, 0, 0).commit();
        game.launchToMenu();
        game.openPacksList();
        // pack 1 passed (its icon is the active one), pack 2 unlocked and pulsing, pack 3 locked (covered by pack_locked_bg)
        assertNotNull(GameDriver.field(game.screen(), "activeIcon"));
        assertSame(game.packRow(2), GameDriver.field(game.screen(), "activePackage"));
        // The two rows differ in their child count: two children for the locked row and one for
        // the unlocked row.
        assertEquals(2, game.packRow(3).children().size());
        assertEquals(1, game.packRow(2).children().size());
        // the unlocked row shows its passed count and the locked row its card's title
        assertNotNull(game.labelShowing(Localization.getString("passed_text") + " 0/2"));
        assertNotNull(game.labelShowing(CardManager.getInstance().allCards.get(2).title));
        // The default of 1 differs from the expected 2, which is the pulsing pack's number, so
        // this passes only if the list wrote the key.
        assertEquals(2, prefs().getInt("animate_active_pack_tag", 1));
        assertEquals(0.9f, game.packRow(2).getScaleX(), 0.01f);
        game.run(3000);
        // Moving the clock 3000 ms takes the pulse from a scale of 0.9 to 1.12, which proves the
        // animation runs on the driver's clock.
        assertEquals(1.12f, game.packRow(2).getScaleX(), 0.01f);
        game.back();
        // runUntil returns false if MainMenu is not current within 1000 ms.
        assertTrue(game.runUntil(MainMenu.class, 1000));
        game.openPacksList();
        // On the second visit the row sits at scale 1 with no actions, so the pulse played once.
        assertEquals(1f, game.packRow(2).getScaleX(), 0.01f);
        assertTrue(game.packRow(2).getActions().isEmpty());
    }

    @Test
    public void lockedRowToastsAndCompletedRowDoesNothing() {
        returningPlayer(4, 0, 0).commit();
        game.launchToMenu();
        game.openPacksList();
        // Tapping the locked pack 3 shows the locked toast and opens nothing.
        game.tap(game.packRow(3));
        assertEquals(Localization.getString("package_locked_text"), ShadowToast.getTextOfLatestToast());
        // Pack 1 is completed here, so its row stays on the list and does not set the intro flag.
        game.tap(game.packRow(1));
        game.run(500);
        assertTrue(game.screen() instanceof PackagesMenu);
        assertFalse(prefs().getBoolean(PACK_INTRO_SHOWN, false));
    }

    @Test
    public void firstTapShowsTheInsectIntroThenTheTutorial() {
        // A record with no passed levels, in which PACK_INTRO_SHOWN is still unset.
        returningPlayer().commit();
        game.launchToMenu();
        game.openPacksList();
        game.tap(game.packRow(1));
        assertTrue(game.screen() instanceof InsectScreen);
        assertTrue(prefs().getBoolean(PACK_INTRO_SHOWN, false));
        assertEquals("ant", PuzzleProgress.getCurrentPack());
        assertTrue(musicPlaying());
        boolean cried = false;
        // Polls in steps of 100 ms for up to 20000 ms and stops once TrainingScreen is current.
        // Each step checks for the second cry message, so a label shown only briefly still counts.
        for (int t = 0; t < 20000 && !(game.screen() instanceof TrainingScreen); t += 100) {
            cried |= game.labelShowing(Localization.getCryMessages()[1]) != null;
            game.run(100);
        }
        assertTrue(cried);
        assertTrue(game.screen() instanceof TrainingScreen);
    }

    @Test
    public void laterTapsOpenTheTutorialOrTheNextLevel() {
        // One tutorial level is passed and the intro is already seen, so the tap skips
        // InsectScreen and opens lesson 2.
        returningPlayer(1, 0, 0).putBoolean(PACK_INTRO_SHOWN, true).commit();
        game.launchToMenu();
        game.openPacksList();
        game.tap(game.packRow(1));
        assertTrue(game.screen() instanceof TrainingScreen);
        assertEquals(2, GameDriver.field(game.screen(), "levelNumber"));
        game.back();
        assertTrue(game.runUntil(MainMenu.class, 1000));
        // The record is rewritten without a relaunch. The list opened next reads three passed
        // levels, so pack 1 leads to GameScreen at level 4 rather than a lesson.
        returningPlayer(3, 0, 0).commit();
        game.openPacksList();
        game.tap(game.packRow(1));
        assertTrue(game.screen() instanceof GameScreen);
        assertEquals(4, GameDriver.field(game.screen(), "levelNumber"));
    }

    @Test
    public void insectIntroBackStartsTheLevelAtOnceAndStopsTheMusic() {
        returningPlayer(4, 0, 0).commit();
        game.launchToMenu();
        game.openPacksList();
        // With pack 1 passed, the first tap on pack 2 still shows InsectScreen.
        game.tap(game.packRow(2));
        assertTrue(game.screen() instanceof InsectScreen);
        assertTrue(musicPlaying());
        // Back skips the rest of the intro. It opens pack 2's GameScreen at once and stops the
        // music.
        game.back();
        assertTrue(game.screen() instanceof GameScreen);
        assertEquals(2, GameDriver.field(game.screen(), "packNumber"));
        assertFalse(musicPlaying());
    }

    @Test
    public void backAndTheBackButtonReturnToTheMenuWithTheServerTimeFetchedOnResume() {
        returningPlayer(4, 2, 2).commit(); // all packs done: the menu keeps a weekend server time for the weekly card
        game.launchToMenu();
        long saturday = 1700308800000L;
        // The loop runs twice. The first pass leaves by the BackClickListener button and the
        // second by the back key.
        for (int i = 0; i < 2; i++) {
            game.openPacksList();
            // Each pass sets a server time 7 * 86400000 ms, one week, later than the one before.
            // The second check therefore passes only if the resume fetched the time again.
            game.server.setTime(saturday + i * 7 * 86400000L);
            // The pause and resume are what start the time fetch.
            game.controller.pause().resume();
            game.await(() -> (long) GameDriver.field(game.screen(), "passedTime") != -1L, 5000); // the fetch runs on its own thread
            if (i == 0) game.tap(game.withListener("BackClickListener"));
            else game.back();
            assertTrue(game.screen() instanceof MainMenu);
            // The menu keeps the server time that was set in this pass.
            assertEquals(saturday + i * 7 * 86400000L, GameDriver.field(game.screen(), "serverTime"));
        }
    }

    @Test
    public void cardPackIntroOpensThePackLevel() {
        // Marks the player as not new and sets the purchase flag whose key ends in en and goliath,
        // the pack checked below.
        returningPlayer(4, 2, 2).putBoolean("is_new_user", false)
                .putBoolean("com.dralavia.spiderwords.PACKAGE_BUY_PREFERENCEengoliath", true).commit();
        game.launchToMenu();
        game.tap((c.b.a.h.a.b_2) GameDriver.field(game.screen(), "extraIconButton"));
        assertTrue(game.runUntil(AlmanacScreen.class, 1000));
        // Picks the LEGEND entry in the almanac, then taps its buy listener, which opens
        // IntroScreen with music.
        game.tap(game.named("LEGEND"));
        game.tap(game.withListener("InsectBuyListener"));
        assertTrue(game.screen() instanceof IntroScreen);
        assertTrue(musicPlaying());
        // The intro gives way to GameScreen within 10 s. The screen opens level 1 of goliath and
        // uses GameState, not PuzzleProgress, as its progress.
        assertTrue(game.runUntil(GameScreen.class, 10000));
        assertEquals("goliath", PuzzleProgress.getCurrentPack());
        assertTrue(GameDriver.field(game.screen(), "progress") instanceof GameState);
        assertEquals(1, GameDriver.field(game.screen(), "levelNumber"));
    }
}
