/*
 * Plays the three tutorial lessons by reading each lesson's current step by reflection and doing
 * what it asks. A step may ask for a drag across its target cells, a tap on undo, or a tap on a
 * named hint button. openLesson sets how many lessons are passed and opens the next one from the
 * pack 1 row, keeping its screen in lesson. play loops over the steps and assertCompleted checks
 * the end screen and the stored passed count. The tests also check the coin balance, the hint
 * charges and the analytics events.
 */
package com.dralavia.spiderwords;

import static com.dralavia.spiderwords.GameDriver.prefs;
import static org.junit.Assert.*;

import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.solver.Cell;
import com.dralavia.spiderwords.solver.GameMode;
import com.dralavia.spiderwords.solver.PuzzleGame;
import com.dralavia.spiderwords.training.TrainingScreen;
import com.dralavia.spiderwords.ui.PackCompleteScreen;
import com.dralavia.spiderwords.wallet.Wallet;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tutorial (pack 1 levels 1 to 3), opened from the menu and played by taps to its end. */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {
    private final GameDriver game = new GameDriver();
    /**
     * Holds the TrainingScreen opened by openLesson. step and play read it, so openLesson must run
     * first.
     */
    private Object lesson;

    @After
    public void tearDown() {
        game.stop();
    }

    private Object step() {
        // A step counts as finished when this returns a different object, so play compares steps
        // with ==.
        return GameDriver.field(GameDriver.field(lesson, "puzzleState"), "currentStep");
    }

    /** Menu -> Play -> pack 1 row, with `passed` tutorial levels passed: the next lesson opens. */
    private void openLesson(int passed) {
        // Setting PACK_INTRO_SHOWN skips InsectScreen, so the row tap goes straight to the lesson.
        GameDriver.returningPlayer(passed).putBoolean(GameDriver.PACK_INTRO_SHOWN, true).commit();
        game.launchToMenu();
        game.run(200);
        game.openPacksList();
        game.run(400);
        game.tap(game.packRow(1));
        assertTrue(game.runUntil(TrainingScreen.class, 2000));
        assertEquals(GameMode.NORMAL_TRAINING_MODE, Localization.gameMode);
        lesson = game.screen();
        // Gives the lesson two seconds of clock before any step is read.
        game.run(2000);
    }

    /** Does what each step asks, by taps and drags, until the lesson leaves; returns the steps seen. */
    @SuppressWarnings("unchecked")
    private List<String> play(boolean tapUndoHand) {
        List<String> seen = new ArrayList<>();
        // The cap of 8 steps ends the loop if a lesson never leaves. The longest lesson here has
        // six steps.
        while (game.screen() == lesson && seen.size() < 8) {
            Object step = step();
            String action = GameDriver.field(step, "action").toString();
            seen.add(action + " " + GameDriver.field(step, "word"));
            if (action.equals("SELECT_WORD")) {
                game.dragCells((List<Cell>) GameDriver.field(step, "targets"));
            } else if (action.equals("UNDO")) {
                game.tap((c.b.a.h.a.b_2) GameDriver.field(lesson, tapUndoHand ? "undoHandImage" : "undoButton"));
            } else {
                // SHOW_FIRST_LETTER, SHOW_ALL_LETTERS and SHOW_SILHOUETTE each map to one button.
                // Any other action, such as SHOW_SILHOUETTE_ALL, taps all_silhouette.
                game.tap(game.named(action.equals("SHOW_FIRST_LETTER") ? "first_letter"
                        : action.equals("SHOW_ALL_LETTERS") ? "all_letters"
                        : action.equals("SHOW_SILHOUETTE") ? "silhouette" : "all_silhouette"));
            }
            // Waits up to 100 × 100 ms = 10 s. It stops once the lesson leaves, or once the step
            // has changed and input is enabled again, so no step is acted on while input is off.
            for (int t = 0; t < 100 && game.screen() == lesson
                    && (step() == step || !(Boolean) GameDriver.field(lesson, "inputEnabled")); t++) game.run(100);
        }
        return seen;
    }

    /** The lesson ends in one PackCompleteScreen, with the level marked passed. */
    private void assertCompleted(int level) {
        assertTrue(game.runUntil(PackCompleteScreen.class, 3000));
        Object done = game.screen();
        game.run(3000);
        // After three more seconds the same screen is still current, so only one
        // PackCompleteScreen appears.
        assertSame(done, game.screen());
        // The stored passed count for pack 1 equals the number of the lesson just finished.
        assertEquals(level, prefs().getInt("passed_count_en_1", 0));
    }

    @Test
    public void lessonOneThreeSelects() {
        openLesson(0);
        assertEquals(Arrays.asList("SELECT_WORD cat", "SELECT_WORD dog", "SELECT_WORD sun"), play(false));
        assertCompleted(1);
        assertEquals(50, Wallet.getInstance().loadCoins());
    }

    @Test
    public void lessonTwoUndoAndSilhouette() {
        openLesson(1);
        assertEquals(Arrays.asList("SELECT_WORD bee", "UNDO bee", "SELECT_WORD bee", "SHOW_SILHOUETTE owl",
                "SELECT_WORD owl", "SELECT_WORD fox"), play(true));
        assertCompleted(2);
        // The lesson had one hint step, SHOW_SILHOUETTE, and ends 10 coins below the 50 that
        // lesson three's sum starts from.
        assertEquals(40, Wallet.getInstance().loadCoins());
    }

    @Test
    public void lessonThreeLetterHintsAndAllSilhouettes() {
        openLesson(2);
        // Clears the events so the count at the end covers only this lesson.
        FirebaseAnalytics.clearLoggedEvents();
        // Drawing the hinted word in a hint step is dropped: the step stays and the word stays on the board.
        Object first = step();
        // Drags the path of cup while the first step asks for a hint. The asserts show the drag is
        // dropped: no move is counted and the step object stays the same.
        game.dragCells(((PuzzleGame) GameDriver.field(lesson, "game")).findWayForWord("cup"));
        game.run(500);
        assertSame(first, step());
        assertEquals(0, ((PuzzleGame) GameDriver.field(lesson, "game")).getMoveCount());
        // the first-letter hint, tapped again until its step is done: one charge, no step skipped
        game.tap(game.named("first_letter"));
        // Taps first_letter again, up to 50 times, while the step is unchanged. The coin check at
        // the end shows the hint was charged once.
        for (int t = 0; t < 50 && step() == first; t++) {
            game.run(100);
            if (step() == first) game.tap(game.named("first_letter"));
        }
        assertEquals(Arrays.asList("SELECT_WORD cup", "SHOW_ALL_LETTERS hat", "SELECT_WORD hat",
                "SHOW_SILHOUETTE_ALL pen", "SELECT_WORD pen"), play(false));
        assertCompleted(3);
        // One charge for each hint step, in order: first letter 5, all letters 15, all silhouettes
        // 10, taken from 50.
        assertEquals(50 - 5 - 15 - 10, Wallet.getInstance().loadCoins());
        // Exactly one entraining_complete event is logged for the tutorial's end.
        assertEquals(1, GameDriver.events().stream().filter("entraining_complete"::equals).count());
    }

    @Test
    public void backLeavesTheLessonForTheMenu() {
        openLesson(0);
        game.back();
        assertTrue(game.runUntil(MainMenu.class, 2000));
        // Leaving by back records no passed lesson.
        assertEquals(0, prefs().getInt("passed_count_en_1", 0));
    }
}
