package com.dralavia.spiderwords;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.puzzle.GameState;
import com.dralavia.spiderwords.puzzle.PuzzleProgress;
import com.dralavia.spiderwords.puzzle.PuzzleProgress.PackageState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dralavia.spiderwords.puzzle.PuzzleProgress.PackageState.COMPLETED;
import static com.dralavia.spiderwords.puzzle.PuzzleProgress.PackageState.LOCKED;
import static com.dralavia.spiderwords.puzzle.PuzzleProgress.PackageState.UNLOCKED;

/** Progress rules: levels complete in order, packs unlock one after another, each language keeps its own record,
 * and a completed level survives a restart of the app (new instances read the preferences). */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest {
    private final GameDriver game = new GameDriver();

    @Before
    public void setUp() {
        game.launch(); // sets the framework statics; the preferences start empty
    }

    @After
    public void tearDown() {
        game.stop();
    }

    private static PuzzleProgress progress() {
        return PuzzleProgress.getInstance();
    }

    /** Completes pack's levels 1..n as GameScreen (and TrainingScreen for the tutorial) do when a board is cleared. */
    private static void complete(int pack, int n) {
        for (int level = 1; level <= n; level++) {
            progress().setLevelCompleted(pack, level);
        }
    }

    @Test
    public void packsUnlockInOrderPerLanguageAndSurviveARestart() {
        int[] per = PuzzleProgress.puzzlesPerPack;
        assertArrayEquals(new PackageState[] {UNLOCKED, LOCKED, LOCKED}, progress().getPackageStates());
        assertEquals(UNLOCKED, progress().getPackageState(1, 1));
        assertEquals(LOCKED, progress().getPackageState(1, 2));
        assertEquals(LOCKED, progress().getPackageState(2, 1));

        complete(1, 2);
        assertEquals(2, progress().getPassedCount(1));
        assertEquals(COMPLETED, progress().getPackageState(1, 2));
        assertEquals(UNLOCKED, progress().getPackageState(1, 3));
        assertEquals(UNLOCKED, progress().getPackageState(1));

        // The last level of pack 1 completes it and unlocks pack 2 only; replaying an old level changes nothing.
        complete(1, per[0]);
        progress().setLevelCompleted(1, 1);
        assertEquals(per[0], progress().getPassedCount(1));
        assertArrayEquals(new PackageState[] {COMPLETED, UNLOCKED, LOCKED}, progress().getPackageStates());
        assertEquals(UNLOCKED, progress().getPackageState(2, 1));

        // Restart: a new instance reads the same record from the launcher's preference store.
        GameDriver.newProcess(); // a restart: the singletons are created again from the stored preferences
        assertEquals(per[0], progress().getPassedCount(1));
        assertArrayEquals(new PackageState[] {COMPLETED, UNLOCKED, LOCKED}, progress().getPackageStates());
        assertEquals(per[0], GameDriver.prefs().getInt("passed_count_en_1", 0));

        // Another language starts from the beginning; its progress does not touch the first one's.
        Localization.setLanguage("ru");
        progress().reload();
        assertArrayEquals(new PackageState[] {UNLOCKED, LOCKED, LOCKED}, progress().getPackageStates());
        complete(1, 1);
        assertEquals(1, progress().getProgressCount("ru"));
        assertEquals(per[0], progress().getProgressCount("en"));
        Localization.setLanguage("en");
        GameDriver.newProcess();
        complete(2, per[1]);
        complete(3, per[2]);
        assertArrayEquals(new PackageState[] {COMPLETED, COMPLETED, COMPLETED}, progress().getPackageStates());
        assertEquals(progress().getLevelCount(), progress().getProgressCount("en"));
        assertEquals(1, progress().getProgressCount("ru"));
    }

    @Test
    public void cardPackCountsAreKeptPerCardAndLanguageAndSurviveARestart() {
        // As IntroScreen / InsectBuyListener / WeeklyBoxListener start a card pack, then GameScreen completes its levels.
        int size = PuzzleProgress.puzzlesPerPack[0];
        PuzzleProgress.setCurrentPack("tarantula");
        GameState state = GameState.getInstance();
        state.reload();
        assertEquals(1, state.getCurrentPuzzle("tarantula"));
        assertEquals(UNLOCKED, state.getPackageState(1));
        state.setLevelCompleted(1, 1);
        state.setLevelCompleted(1, 2);
        assertEquals(2, state.getCardCount("tarantula"));
        assertEquals(0, state.getCardCount("goliath"));
        assertEquals(0, progress().getPassedCount(1)); // the normal pack 1 is a separate record

        GameDriver.newProcess();
        PuzzleProgress.setCurrentPack("tarantula");
        state = GameState.getInstance();
        state.reload();
        assertEquals(3, state.getCurrentPuzzle("tarantula"));
        assertFalse(state.isCompleted("tarantula"));
        for (int level = 3; level <= size; level++) {
            state.setLevelCompleted(1, level);
        }
        assertTrue(state.isCompleted("tarantula"));
        assertEquals(COMPLETED, state.getPackageState(1));
        assertEquals(size, state.getPassedCount(1));

        Localization.setLanguage("es");
        state.reload();
        assertEquals(0, state.getCardCount("tarantula"));
        assertEquals(UNLOCKED, state.getPackageState(1));
        Localization.setLanguage("en");
        assertEquals(size, state.getCardCount("tarantula"));
    }
}
