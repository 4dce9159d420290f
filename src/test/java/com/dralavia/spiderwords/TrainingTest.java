package com.dralavia.spiderwords;

import static org.junit.Assert.*;

import android.content.SharedPreferences;

import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.level.PackageGroup;
import com.dralavia.spiderwords.level.PackagesMenu;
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
import org.robolectric.RuntimeEnvironment;

/** The tutorial (pack 1 levels 1 to 3), opened from the menu and played by taps to its end. */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {
    private final GameDriver game = new GameDriver();
    private Object lesson;

    @After
    public void tearDown() {
        game.stop();
    }

    private SharedPreferences appPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.dralavia.spiderwords.puzzles.APP_PREFERENCE", 0);
    }

    private Object step() {
        return GameDriver.field(GameDriver.field(lesson, "puzzleState"), "currentStep");
    }

    /** Menu -> Play -> pack 1 row, with `passed` tutorial levels passed: the next lesson opens. */
    private void openLesson(int passed) {
        appPrefs().edit().putBoolean("com.dralavia.spiderwords.puzzles.IS_INTRO_SHOWN_FOR_CURRENT_PACKAGE_en", true)
                .putString("language_changed_tag", "en").putInt("passed_count_en_1", passed).commit();
        game.launch();
        assertTrue(game.runUntil(SplashScreen.class, 5000));
        assertTrue(game.runUntil(MainMenu.class, 30000));
        game.run(500);
        game.tap((c.b.a.h.a.b_2) GameDriver.field(game.screen(), "playButton"));
        assertTrue(game.runUntil(PackagesMenu.class, 2000));
        game.run(500);
        for (c.b.a.h.a.b_2 a : game.actors())
            if (a instanceof PackageGroup && ((PackageGroup) a).getPackageNumber() == 1) game.tap(a);
        assertTrue(game.runUntil(TrainingScreen.class, 2000));
        assertEquals(GameMode.NORMAL_TRAINING_MODE, Localization.gameMode);
        lesson = game.screen();
        game.run(2000);
    }

    private void drag(List<Cell> way) {
        LetterTile[][] tiles = (LetterTile[][]) GameDriver.field(lesson, "tiles");
        c.b.a.h.a.b_2[] path = new c.b.a.h.a.b_2[way.size()];
        for (int i = 0; i < path.length; i++) path[i] = tiles[way.get(i).row][way.get(i).col];
        game.drag(path);
    }

    /** Does what each step asks, by taps and drags, until the lesson leaves; returns the steps seen. */
    @SuppressWarnings("unchecked")
    private List<String> play(boolean tapUndoHand) {
        List<String> seen = new ArrayList<>();
        while (game.screen() == lesson && seen.size() < 8) {
            Object step = step();
            String action = GameDriver.field(step, "action").toString();
            seen.add(action + " " + GameDriver.field(step, "word"));
            if (action.equals("SELECT_WORD")) {
                drag((List<Cell>) GameDriver.field(step, "targets"));
            } else if (action.equals("UNDO")) {
                game.tap((c.b.a.h.a.b_2) GameDriver.field(lesson, tapUndoHand ? "undoHandImage" : "undoButton"));
            } else {
                game.tap(game.named(action.equals("SHOW_FIRST_LETTER") ? "first_letter"
                        : action.equals("SHOW_ALL_LETTERS") ? "all_letters"
                        : action.equals("SHOW_SILHOUETTE") ? "silhouette" : "all_silhouette"));
            }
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
        assertSame(done, game.screen());
        assertEquals(level, appPrefs().getInt("passed_count_en_1", 0));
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
        assertEquals(40, Wallet.getInstance().loadCoins());
    }

    @Test
    public void lessonThreeLetterHintsAndAllSilhouettes() {
        openLesson(2);
        FirebaseAnalytics.clearLoggedEvents();
        // Drawing the hinted word in a hint step is dropped: the step stays and the word stays on the board.
        Object first = step();
        drag(((PuzzleGame) GameDriver.field(lesson, "game")).findWayForWord("cup"));
        game.run(500);
        assertSame(first, step());
        assertEquals(0, ((PuzzleGame) GameDriver.field(lesson, "game")).getMoveCount());
        assertEquals(Arrays.asList("SHOW_FIRST_LETTER cup", "SELECT_WORD cup", "SHOW_ALL_LETTERS hat", "SELECT_WORD hat",
                "SHOW_SILHOUETTE_ALL pen", "SELECT_WORD pen"), play(false));
        assertCompleted(3);
        assertEquals(50 - 5 - 15 - 10, Wallet.getInstance().loadCoins());
        int logged = 0;
        for (FirebaseAnalytics.LoggedEvent e : FirebaseAnalytics.getLoggedEvents()) if (e.name.equals("entraining_complete")) logged++;
        assertEquals(1, logged);
    }

    @Test
    public void backLeavesTheLessonForTheMenu() {
        openLesson(0);
        game.back();
        assertTrue(game.runUntil(MainMenu.class, 2000));
        assertEquals(0, appPrefs().getInt("passed_count_en_1", 0));
    }
}
