/*
 * Plays levels of GameScreen under Robolectric through a GameDriver, checking the screen's private
 * fields, which are read by reflection. Each test seeds a returning player's preferences, launches
 * to the menu and taps its way into a level. It then plays with simulated touches on the game
 * View. A whole level is played in the order of its file's first trie row: each word is found on
 * the current letter grid by a depth-first search over orthogonal neighbours and dragged tile by
 * tile. After each word the test waits for input to return, so falling tiles settle before the
 * next search reads the grid.
 */
package com.dralavia.spiderwords;

import static com.dralavia.spiderwords.GameDriver.PACK_INTRO_SHOWN;
import static com.dralavia.spiderwords.GameDriver.prefs;
import static com.dralavia.spiderwords.GameDriver.returningPlayer;
import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.view.MotionEvent;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.dralavia.spiderwords.board.GameScreen;
import com.dralavia.spiderwords.board.WordBoard;
import com.dralavia.spiderwords.cards.AlmanacScreen;
import com.dralavia.spiderwords.game.DraggablePiece;
import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.game.ScreenMetrics;
import com.dralavia.spiderwords.puzzle.GameState;
import com.dralavia.spiderwords.puzzle.PuzzleProgress;
import com.dralavia.spiderwords.ui.PackCompleteScreen;
import com.dralavia.spiderwords.wallet.Wallet;

/** Playing a level in GameScreen, by drags on the game View. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own driver.
     */
    private final GameDriver game = new GameDriver();

    @After
    public void tearDown() {
        // Runs after every test, passed or failed, so a failing assertion still stops the driver.
        game.stop();
    }

    private Object get(String field) {
        // Reads a field of whatever screen is current at call time, so after the screen changes it
        // reads the new screen's fields; the caller's cast fails the test if the field holds
        // another type.
        return GameDriver.field(game.screen(), field);
    }

    /** From the menu, through the packs list, into the next level of a pack (its intro already seen). */
    private void openPackLevel(int pack) {
        // Callers set PACK_INTRO_SHOWN beforehand; the instanceof check right after the row tap
        // depends on that.
        game.openPacksList();
        game.tap(game.packRow(pack));
        assertTrue(game.screen() instanceof GameScreen);
        waitForInput();
    }

    private void waitForInput() {
        // The instanceof test comes first, so the field is never read once the last word has moved
        // play to another screen, such as PackCompleteScreen.
        game.runUntil(() -> !(game.screen() instanceof GameScreen) || (boolean) get("inputEnabled"), 10000);
        // Input can come back before the tiles stop moving, so 600 more of game time are run
        // before the grid is searched again.
        game.run(600); // the tiles' entry
    }

    /** The words of the first trie row of a level file, in that order. */
    static List<String> clearingOrder(String path) throws Exception {
        // Reads a level asset as UTF-8 lines; the format is walked by counts, so a missing line
        // makes readLine return null and the parse throws.
        try (BufferedReader r = new BufferedReader(new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open(path), "UTF-8"))) {
            // The first two lines are skipped unread.
            r.readLine();
            r.readLine();
            int rows = Integer.parseInt(r.readLine().split(" ")[0]);
            // Skips rows + 1 lines, i.e. the rows the count line announces plus one more.
            for (int i = 0; i <= rows; i++) r.readLine();
            // n is the number of trie rows; only the first is kept and the other n - 1 are
            // skipped.
            int n = Integer.parseInt(r.readLine().split(" ")[0]);
            String[] first = r.readLine().split(" ");
            for (int i = 1; i < n; i++) r.readLine();
            List<String> words = new ArrayList<>();
            // A count line (trimmed), then that many word lines, each stored without trimming.
            for (int i = Integer.parseInt(r.readLine().trim()); i > 0; i--) words.add(r.readLine());
            List<String> order = new ArrayList<>();
            // Trie entries are 1-based indexes into the word list: with words bed, coat, rice, a
            // first row "3 1 2" gives rice, bed, coat.
            for (String d : first) order.add(words.get(Integer.parseInt(d) - 1));
            return order;
        }
    }

    /** The tiles spelling a word on the board as it is now (orthogonal steps), or null. */
    private c.b.a.h.a.b_2[] path(String word) {
        // Every cell is tried as a start in row-major order, and the first path found is returned,
        // so a word spelled twice on the board always resolves to its top-left start.
        char[][] letters = (char[][]) get("letters");
        for (int r = 0; r < letters.length; r++)
            for (int c = 0; c < letters[r].length; c++) {
                List<int[]> p = new ArrayList<>();
                if (find(letters, word, r, c, p)) {
                    // The tiles field is read only on success and indexed by the same row and
                    // column as letters; the two arrays must match in shape.
                    LetterTile[][] tiles = (LetterTile[][]) get("tiles");
                    c.b.a.h.a.b_2[] out = new c.b.a.h.a.b_2[p.size()];
                    for (int i = 0; i < out.length; i++) out[i] = tiles[p.get(i)[0]][p.get(i)[1]];
                    return out;
                }
            }
        return null;
    }

    private static boolean find(char[][] g, String word, int r, int c, List<int[]> p) {
        // p.size() is the index of the next letter to match; blank cells only match a space in the
        // word, and an empty word throws, since charAt(0) has no character.
        if (r < 0 || c < 0 || r >= g.length || c >= g[r].length || g[r][c] != word.charAt(p.size())) return false;
        // A tile may appear only once in a path.
        for (int[] q : p) if (q[0] == r && q[1] == c) return false;
        p.add(new int[] {r, c});
        // At full length p holds the whole path, cell by cell, from the first letter.
        if (p.size() == word.length()) return true;
        // Neighbours are tried down, up, right, then left, and the first one that completes the
        // word wins.
        if (find(g, word, r + 1, c, p) || find(g, word, r - 1, c, p) || find(g, word, r, c + 1, p) || find(g, word, r, c - 1, p)) return true;
        // Backtracking removes this cell, so on failure the caller's p is as it was before the
        // call.
        p.remove(p.size() - 1);
        return false;
    }

    private void playWord(String word) {
        c.b.a.h.a.b_2[] p = path(word);
        // The word is the failure message, so a word the grid cannot spell names itself.
        assertNotNull(word, p);
        game.drag(p);
        waitForInput();
    }

    private void playLevel(String path) throws Exception {
        // Clearing the logged events first means the later events() checks see only what this
        // level logged.
        FirebaseAnalytics.clearLoggedEvents();
        for (String word : clearingOrder(path)) playWord(word);
        // The last word must bring up PackCompleteScreen within 5000 of game time.
        assertTrue(game.runUntil(PackCompleteScreen.class, 5000));
    }

    @Test
    public void aPackLevelIsPlayedToItsEnd() throws Exception {
        returningPlayer(3, 0, 0).putBoolean(PACK_INTRO_SHOWN, true).commit();
        game.launchToMenu();
        int points = Wallet.getInstance().loadPoints();
        openPackLevel(1);
        // The seeded progress makes the next level of pack 1 level 4.
        assertEquals(4, get("levelNumber"));
        assertTrue(c.b.a.g_2.d.a() instanceof c.b.a.k);
        // the answer slots: one line of three (3, 4, 4 letters) in order, centred in the bottom bar
        float prev = -1e9f, first = 0, last = 0, size = 0;
        for (WordBoard.Slot slot : ((WordBoard) get("wordPanel")).getSlots())
            for (LetterTile tile : slot.cells) {
                assertTrue(onStage(tile));
                size = tile.C();
                // Each next tile's D() must exceed the previous one by at least 0.99 of C(), which
                // keeps the slots in order and apart.
                assertTrue(tile.D() >= prev + size * 0.99f);
                if (prev < -1e8f) first = tile.D();
                prev = last = tile.D();
            }
        // The row's midpoint must lie within one tile size of the centre: with innerWidth 720,
        // size 60, first 200 and last 460, (200 + 460 + 60) / 2 = 360 = 720 / 2.
        assertEquals(ScreenMetrics.innerWidth / 2f, (first + last + size) / 2, size);
        assertTrue(onStage(get("topPanel")) && onStage(get("mascot")) && onStage(get("bottomBackground")));
        playLevel("puzzles/en/normal/ant/puzzle4");
        // Four levels of pack 1 are now counted as passed.
        assertEquals(4, prefs().getInt("passed_count_en_1", 0));
        // Points were read before the level opened, so the difference is the level's award of 10.
        assertEquals(points + 10, Wallet.getInstance().loadPoints());
        assertTrue(GameDriver.events().contains("enpuzzle_completed"));
    }

    /** A sound that counts its plays, put in place of one of the screen's sounds. */
    static class CountedSound extends c.b.a.b.b_2 {
        /**
         * Incremented on every call of a(), before the call is passed on to the parent.
         */
        int plays;

        CountedSound(Object sound) {
            // Builds the wrapper from the replaced sound's toString().
            super(c.b.a.g_2.e.a(sound.toString()));
        }

        @Override
        public long a() {
            plays++;
            return super.a();
        }
    }

    private CountedSound countSound(String field) throws Exception {
        // The field is looked up on GameScreen itself, so it must be declared there and not on a
        // superclass.
        java.lang.reflect.Field f = GameScreen.class.getDeclaredField(field);
        f.setAccessible(true);
        // Must run after the level is open and before the sounds to be counted, since it swaps the
        // field on the current screen only.
        CountedSound counted = new CountedSound(f.get(game.screen()));
        f.set(game.screen(), counted);
        return counted;
    }

    private boolean onStage(Object actor) {
        // True only for actors the driver reports as on stage; hidden but still attached actors
        // depend on what actors() returns.
        return game.actors().contains(actor);
    }

    @Test
    public void dragsSelectWordsAndTouchUpSubmitsThem() throws Exception {
        returningPlayer(3, 0, 0).putBoolean(PACK_INTRO_SHOWN, true).commit();
        game.launchToMenu();
        openPackLevel(1); // ant 4: rows "dte ", "eacr", "boci"; words bed, coat, rice
        CountedSound hit = countSound("correctSound"), miss = countSound("incorrectSound");
        LetterTile[][] t = (LetterTile[][]) get("tiles");
        // drag b, e, d and back onto e: the selection shrinks to b, e
        float[] p = game.centre(t[2][0]);
        // A manual touch sequence is used instead of drag, so the selection can be checked before
        // the finger lifts.
        game.touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
        for (LetterTile tile : new LetterTile[] {t[2][0], t[1][0], t[0][0], t[1][0]}) {
            p = game.centre(tile);
            game.touch(MotionEvent.ACTION_MOVE, p[0], p[1]);
            // Game time between moves lets each move register as its own step.
            game.run(20);
        }
        // Moving back onto the previous tile drops the last one: b, e, d then e leaves b, e.
        assertEquals(2, ((List<?>) get("selectedCells")).size());
        // The finger lifts where the last move ended, on e.
        game.touch(MotionEvent.ACTION_UP, p[0], p[1]);
        game.run(50);
        // "be" is a miss: the miss sound, one miss counted
        assertEquals(1, miss.plays);
        assertEquals(1, get("mistakeCount"));
        // After submission the selection list is cleared to null, not emptied.
        assertNull(get("selectedCells"));
        // "dte" twice: the second rejection shows the no-moves spider and its message until tapped
        game.drag(t[0][0], t[0][1], t[0][2]);
        // The dialog object exists before it is shown, so its stage membership is what the
        // assertions track.
        Object spider = get("noMovesDialog");
        assertFalse(onStage(spider));
        game.drag(t[0][0], t[0][1], t[0][2]);
        assertTrue(onStage(spider));
        assertFalse((boolean) get("inputEnabled"));
        assertNotNull(game.labelShowing(Localization.getString("incorrect_word_text")));
        game.tap((c.b.a.h.a.b_2) spider);
        assertFalse(onStage(spider));
        assertTrue((boolean) get("inputEnabled"));
        assertNull(game.labelShowing(Localization.getString("incorrect_word_text")));
        // five misses in a row start the hint button's nudge
        game.drag(t[2][0], t[1][0]);
        assertFalse((boolean) get("hintAnimationStarted"));
        game.drag(t[2][0], t[1][0]);
        assertTrue((boolean) get("hintAnimationStarted"));
        // a hit: the hit sound, its answer slot filled, its tiles gone, the nudge stopped
        game.drag(t[2][2], t[2][1], t[1][1], t[0][1]); // coat
        assertEquals(1, hit.plays);
        // A hit resets the miss count to 0.
        assertEquals(0, get("mistakeCount"));
        assertFalse((boolean) get("hintAnimationStarted"));
        char[][] letters = (char[][]) get("letters");
        // The grid is already updated while tiles animate: column 2 was e, c, c; its bottom c went
        // into coat, so e falls onto c, giving " ec".
        assertEquals(" ec", "" + letters[0][2] + letters[1][2] + letters[2][2]);
        // Column 1 lost t, a and o, leaving it blank.
        assertEquals("   ", "" + letters[0][1] + letters[1][1] + letters[2][1]);
        assertFalse((boolean) get("inputEnabled")); // the tiles above fall
        waitForInput();
        int filled = 0;
        for (WordBoard.Slot slot : ((WordBoard) get("wordPanel")).getSlots())
            if ((boolean) GameDriver.field(slot, "filled")) filled++;
        assertEquals(1, filled);
    }

    @Test
    public void aCardPackLevelIsPlayedToItsEnd() throws Exception {
        // These keys mark the goliath pack as bought and its intro as seen, so the buy tap opens
        // the level directly.
        returningPlayer(4, 2, 2).putBoolean("is_new_user", false)
                .putBoolean("com.dralavia.spiderwords.PACKAGE_BUY_PREFERENCEengoliath", true)
                .putBoolean("com.dralavia.spiderwords.puzzles.IS_INTRO_SHOWN_FOR_CURRENT_PACKAGEgoliath_en", true).commit();
        game.launchToMenu();
        game.tap((c.b.a.h.a.b_2) get("extraIconButton"));
        assertTrue(game.runUntil(AlmanacScreen.class, 1000));
        game.tap(game.named("LEGEND"));
        game.tap(game.withListener("InsectBuyListener"));
        assertTrue(game.screen() instanceof GameScreen);
        // A card pack level runs on GameState progress rather than the pack progress.
        assertTrue(get("progress") instanceof GameState);
        waitForInput();
        playLevel("puzzles/en/normal/goliath/puzzle1");
        // After puzzle 1 the pack's current puzzle is 2.
        assertEquals(2, GameState.getInstance().getCurrentPuzzle("goliath"));
        assertTrue(GameDriver.events().contains("enlegendary_puzzle_completed"));
    }

    @Test
    public void aWeeklyLevelIsPlayedToItsEnd() throws Exception {
        returningPlayer(4, 2, 2).commit(); // all packs done and a weekend: the weekly card hangs in the menu
        // The driver's time server answers with this instant, which sets when the menu thinks it
        // is.
        game.server.setTime(1700308800000L);
        game.launchToMenu();
        DraggablePiece weekly = (DraggablePiece) get("weeklyCard");
        // The card enables only after the fetched time arrives, so a fixed run of game time would
        // not be enough.
        game.await(weekly::isEnabled, 10000); // the menu's time fetch runs on its own thread
        game.run(4000);
        game.tap(weekly.actor);
        assertTrue(game.screen() instanceof GameScreen);
        // The weekly card opens its level through the pack progress, whose current pack is
        // tarantula.
        String key = PuzzleProgress.getCurrentPack();
        assertEquals("tarantula", key);
        assertFalse((boolean) get("isLegendary"));
        waitForInput();
        playLevel("puzzles/en/normal/tarantula/puzzle1");
        assertEquals(2, GameState.getInstance().getCurrentPuzzle(key));
        assertTrue(GameDriver.events().contains("enweekly_puzzle_completed"));
    }

    @Test
    public void theSoundToggleFlipsTheIconAndIsStored() {
        returningPlayer(3, 0, 0).putBoolean(PACK_INTRO_SHOWN, true).commit();
        game.launchToMenu();
        openPackLevel(1);
        c.b.a.h.a.b.k sound = (c.b.a.h.a.b.k) get("soundButton");
        game.tap(sound);
        assertFalse((boolean) get("soundOn"));
        // The frame is compared by identity with the one PictureManager holds.
        assertSame(PictureManager.getInstance().getFrame("sound_off"), sound.O());
        game.back();
        // The choice is stored when the level is left; the next opening reads it back.
        assertFalse(prefs().getBoolean("com.dralavia.spiderwords.puzzles.SOUND_PREFERENCE", true));
        // Reopening the level shows the stored off state without a tap.
        openPackLevel(1);
        sound = (c.b.a.h.a.b.k) get("soundButton");
        assertSame(PictureManager.getInstance().getFrame("sound_off"), sound.O());
        game.tap(sound);
        assertTrue((boolean) get("soundOn"));
        assertSame(PictureManager.getInstance().getFrame("sound_on"), sound.O());
    }

    @Test
    public void backClosesTheHintsLockedDialogElseReturnsToTheMenuAsDoesTheBackButton() throws Exception {
        returningPlayer(3, 0, 0).putBoolean(PACK_INTRO_SHOWN, true).commit();
        game.launchToMenu();
        openPackLevel(1);
        // This tap goes straight back to the menu.
        game.tap(game.withListener("NoAdsListener"));
        assertTrue(game.screen() instanceof MainMenu);
        openPackLevel(1);
        // The dialog is opened by reflection, since the button that opens it needs a pack below 1.
        java.lang.reflect.Method open = GameScreen.class.getDeclaredMethod("showHintsLockedDialog");
        open.setAccessible(true);
        open.invoke(game.screen()); // what the all-letters button does in a pack below 1
        Object dialog = get("hintsLockedDialog");
        assertTrue(onStage(dialog));
        game.back();
        // Half a second lets the dialog's closing finish before stage membership is checked.
        game.run(500);
        assertTrue(game.screen() instanceof GameScreen);
        assertFalse(onStage(dialog));
        // With no dialog open, back leaves the level straight for the menu.
        game.back();
        assertTrue(game.screen() instanceof MainMenu);
    }

    @Test
    public void theRatePromptShowsOnEveryNinthOpeningOfPacks2To5UnlessRated() {
        returningPlayer(4, 0, 0).putBoolean(PACK_INTRO_SHOWN, true).commit();
        game.launchToMenu();
        // Counter at 8: the next eligible opening shows the prompt and resets the counter to 0.
        ScreenMetrics.ratePromptCounter = 8;
        openPackLevel(2);
        assertTrue(onStage(get("ratingDialog")));
        assertEquals(0, ScreenMetrics.ratePromptCounter);
        game.back();
        // Counter 0 goes to 1 with no prompt, so counting up from 0 the prompt comes at every
        // ninth opening.
        openPackLevel(2);
        assertNull(get("ratingDialog"));
        assertEquals(1, ScreenMetrics.ratePromptCounter);
        game.back();
        ScreenMetrics.ratePromptCounter = 8;
        // Once rated, no prompt shows even with the counter back at 8.
        prefs().edit().putBoolean("com.dralavia.spiderwords.puzzles.APP_RATED_PREFERENCE", true).commit();
        openPackLevel(2);
        assertNull(get("ratingDialog"));
    }
}
