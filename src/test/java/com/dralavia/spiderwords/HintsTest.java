/*
 * Tests the buying of hints and the free undo in a level that is constructed directly rather than
 * reached by menu taps. Each test sets the next level and a coin balance in preferences, launches
 * to the menu, then puts a GameScreen for pack 1 in place through ScreenManager. Hints are bought
 * by opening the hint panel and tapping a hint by name. Each test then checks coins, hint usage,
 * move count and filled slots. undoAfter shows that after a hint, playing bed and tapping undo
 * restores the grid, the move count and the filled slots.
 */
package com.dralavia.spiderwords;

import static org.junit.Assert.*;

import com.dralavia.spiderwords.board.GameScreen;
import com.dralavia.spiderwords.board.WordBoard;
import com.dralavia.spiderwords.iap.IapDialog;
import com.dralavia.spiderwords.manager.ScreenManager;
import com.dralavia.spiderwords.puzzle.PuzzleProgress;
import com.dralavia.spiderwords.solver.PuzzleGame;
import com.dralavia.spiderwords.wallet.Wallet;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The hints and undo of a level, bought by taps on the hint panel (pack 1 level 4: bed, coat, rice). */
@RunWith(RobolectricTestRunner.class)
public class HintsTest {
    private final GameDriver game = new GameDriver();
    /**
     * Set by open; every helper reads this screen, so open must come first in a test.
     */
    private GameScreen level;

    @After
    public void tearDown() {
        game.stop();
    }

    private GameScreen open(int levelNumber, int coins) {
        // Seeds the level before this one as done; preferences are committed before launch so the
        // launched game reads them.
        GameDriver.returningPlayer(levelNumber - 1).commit();
        GameDriver.prefs(GameDriver.WALLET).edit().putInt("coins", coins).commit();
        game.launchToMenu();
        // The progress is reloaded after launch and before the screen is built, since the screen
        // is given this instance.
        PuzzleProgress.getInstance().reload();
        level = new GameScreen(1, levelNumber, PuzzleProgress.getInstance());
        ScreenManager.getInstance().setScreen(level);
        game.run(1000);
        return level;
    }

    private boolean input() {
        // A missing field gives null, and the unboxing then throws.
        return (Boolean) GameDriver.field(level, "inputEnabled");
    }

    private PuzzleGame puzzle() {
        return (PuzzleGame) GameDriver.field(level, "game");
    }

    private void waitInput() {
        // Fails the test if input does not come back within 10000 of game time.
        assertTrue(game.runUntil(this::input, 10000));
    }

    /** Drags the given word's path (as the solver finds it on the current board). */
    private void play(String word) {
        // The path comes from the game's own solver on the current board, not from the test's grid
        // search.
        game.dragCells(puzzle().findWayForWord(word));
        waitInput();
    }

    private int filledSlots() {
        int n = 0;
        for (WordBoard.Slot s : ((WordBoard) GameDriver.field(level, "wordPanel")).getSlots())
            if ((Boolean) GameDriver.field(s, "filled")) n++;
        return n;
    }

    /** Opens the hint panel by its button and taps the hint of that name. */
    private void buy(String name) {
        game.tap(level.hintButton);
        // The panel opens over 1200 of game time before its hints can be tapped.
        game.run(1200);
        assertTrue("panel open", level.hintButton.hinting);
        game.tap(game.named(name));
        game.run(300);
    }

    private String grid() {
        return GameDriver.gridText(puzzle());
    }

    private void undoAfter() {
        String before = grid();
        // Snapshot taken after the hint, so undo must return to the hinted state, not the level's
        // start.
        int moves = puzzle().getMoveCount(), filled = filledSlots();
        play("bed");
        game.tap(game.named("undo"));
        waitInput();
        assertEquals(before, grid());
        assertEquals(moves, puzzle().getMoveCount());
        assertEquals(filled, filledSlots());
    }

    @Test
    public void undoTakesBackTheLastWordForFree() {
        open(4, 50);
        String start = grid();
        play("bed");
        assertEquals(1, filledSlots());
        assertNotEquals(start, grid());
        game.tap(game.named("undo"));
        // Input stays off while the undo plays out.
        assertFalse(input());
        waitInput();
        assertEquals(start, grid());
        assertEquals(0, filledSlots());
        assertEquals(0, puzzle().getMoveCount());
        // Undo is free: the 50 coins are untouched.
        assertEquals(50, Wallet.getInstance().loadCoins());
    }

    @Test
    public void silhouetteIsBoughtByTaps() {
        open(4, 50);
        buy("silhouette");
        assertFalse("panel closes", level.hintButton.hinting);
        waitInput();
        // Silhouette costs 10: 50 goes to 40.
        assertEquals(40, Wallet.getInstance().loadCoins());
        assertEquals(1, GameDriver.field(level, "hintUsage"));
        undoAfter();
    }

    @Test
    public void firstLetterIsBoughtByTaps() {
        open(4, 50);
        buy("first_letter");
        waitInput();
        // First letter costs 5: 50 goes to 45.
        assertEquals(45, Wallet.getInstance().loadCoins());
        assertEquals(1, GameDriver.field(level, "hintUsage"));
        undoAfter();
    }

    @Test
    public void allFirstLettersAreBoughtOncePerLevel() {
        open(4, 50);
        buy("all_letters");
        waitInput();
        assertEquals(35, Wallet.getInstance().loadCoins());
        assertTrue(((WordBoard) GameDriver.field(level, "wordPanel")).isFirstLetterOnly());
        buy("all_letters");
        waitInput();
        // A second purchase costs nothing: 50 - 15 = 35, and the balance stays 35.
        assertEquals(35, Wallet.getInstance().loadCoins());
        undoAfter();
    }

    @Test
    public void hintFirstTakesBackWrongMoves() {
        open(2, 50); // bee, owl, fox: the only trie row is 1 2 3, so fox before owl is a wrong move the game accepts
        play("bee");
        play("fox");
        buy("silhouette");
        waitInput();
        assertEquals("Wrong moves are undone first", ShadowToast.getTextOfLatestToast());
        // Before the hint, bee and fox make two moves; fox is taken back first, leaving 1.
        assertEquals(1, puzzle().getMoveCount());
        assertEquals(40, Wallet.getInstance().loadCoins());
        // The hint then points at owl, the next word of the trie row.
        assertEquals("owl", GameDriver.spell(puzzle(), puzzle().getHintWord()));
    }

    @Test
    public void hintWithoutCoinsOpensTheCoinShop() {
        open(4, 4);
        // Events are cleared so the insufficient-coins event must come from this purchase.
        FirebaseAnalytics.clearLoggedEvents();
        buy("first_letter");
        // With 4 coins against a price of 5, nothing is bought and input stays on.
        assertTrue(input());
        assertEquals(4, Wallet.getInstance().loadCoins());
        assertNotNull(game.find(IapDialog.class));
        assertTrue(GameDriver.events().contains("enadd_coins_insufficient"));
    }

    @Test
    public void hintPanelOpensByItsButtonAndClosesOnAnyTouch() {
        open(4, 50);
        game.tap(level.hintButton);
        game.run(1200);
        assertTrue(level.hintButton.hinting);
        game.tap(level.hintButton);
        game.run(1200);
        assertFalse(level.hintButton.hinting);
        game.tap(level.hintButton);
        game.run(1200);
        assertTrue(level.hintButton.hinting);
        // Any touch away from the button closes the panel.
        game.tapScreen(5, 5);
        game.run(1200);
        assertFalse(level.hintButton.hinting);
    }

    /** The prize wheel: Start pressed twice, then Stop, leaves it still on a section boundary. */
    @Test
    public void wheelStopsOnOnePrizeAfterTwoStarts() {
        game.launchToMenu();
        WheelScreen wheel = new WheelScreen();
        ScreenManager.getInstance().setScreen(wheel);
        game.tap(game.withListener("StartClickListener"));
        game.run(300);
        game.tap(game.withListener("StartClickListener"));
        game.run(300);
        game.tap(game.withListener("StopClickListener"));
        game.run(3000);
        float stopped = wheel.wheelImage.w();
        // w() must be a multiple of 60 to within 0.01: 359.995 gives a remainder of -0.005.
        assertEquals(0, Math.IEEEremainder(stopped, 60), 0.01);
        game.run(1000);
        // A further second of game time must leave the value unchanged.
        assertEquals(stopped, wheel.wheelImage.w(), 0.01);
    }
}
