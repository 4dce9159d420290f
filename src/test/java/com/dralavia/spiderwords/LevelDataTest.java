/*
 * Launches the game once, then for each language in Localization.LANGUAGES walks three groups of
 * puzzle paths: every level of the normal packs, every level of each rare and legend card, and the
 * three tutorial boards. Each path goes to check. It loads the board and requires the trie's word
 * lengths to match the board's clue lengths. It then replays each row of the trie's private way
 * table on a fresh PuzzleGame until the board is solved. Language and game mode are static
 * settings on Localization, so each is set before the card lists are reloaded and before that
 * group's paths are built.
 */
package com.dralavia.spiderwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dralavia.spiderwords.cards.CardManager;
import com.dralavia.spiderwords.cards.Insect;
import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.puzzle.GameState;
import com.dralavia.spiderwords.puzzle.PuzzleProgress;
import com.dralavia.spiderwords.solver.Cell;
import com.dralavia.spiderwords.solver.GameMode;
import com.dralavia.spiderwords.solver.PuzzleBoard;
import com.dralavia.spiderwords.solver.PuzzleGame;
import com.dralavia.spiderwords.solver.PuzzleLoader;
import com.dralavia.spiderwords.solver.WordEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every level the game declares, in every language, loads through the game's loader and is cleared by its trie rows. */
@RunWith(RobolectricTestRunner.class)
public class LevelDataTest {
    private final GameDriver game = new GameDriver();

    @After
    public void tearDown() {
        // Runs after the test whether it passes or fails, so an assertion failing deep in the
        // loops still stops the launched game.
        game.stop();
    }

    @Test
    public void everyLevelOfEveryPackLoadsAndIsClearedByItsTrieRows() {
        game.launch(); // the launcher's initializeForView sets the framework's files
        // Fetched once outside the language loop; the same instance gives the pack counts and
        // normal pack paths for every language.
        PuzzleProgress progress = PuzzleProgress.getInstance();
        for (String language : Localization.LANGUAGES) {
            Localization.setLanguage(language);
            // Reset on every pass because the tutorial step at the end of the previous pass leaves
            // the mode at NORMAL_TRAINING_MODE.
            Localization.gameMode = GameMode.NORMAL_MODE;
            CardManager cards = CardManager.getInstance();
            // Reloaded after each language switch, so allCards, rareCards and legendCards are read
            // afresh for the new language.
            cards.reloadCards();
            // Normal packs: GameScreen reads pack n from allCards.get(n - 1).key.
            for (int pack = 1; pack <= PuzzleProgress.PACKAGE_COUNT; pack++) {
                // Levels are 1-based and the bound is inclusive: a pack with 4 puzzles checks
                // levels 1, 2, 3 and 4.
                for (int level = 1; level <= progress.getPuzzleCount(pack); level++) {
                    check(progress.getPuzzleData(cards.allCards.get(pack - 1).key, level, GameMode.NORMAL_MODE), false);
                }
            }
            // Card packs (weekly rare card, bought legend cards): GameScreen reads PuzzleProgress.getCurrentPack().
            List<Insect> cardPacks = new ArrayList<>(cards.rareCards);
            cardPacks.addAll(cards.legendCards);
            // Without this guard an empty card list would let the loop below check nothing and
            // still pass.
            assertTrue(language + " card lists", !cards.rareCards.isEmpty() && !cards.legendCards.isEmpty());
            for (Insect card : cardPacks) {
                // Every card uses the count GameState reports for pack 1, not a count of its own.
                for (int level = 1; level <= GameState.getInstance().getPuzzleCount(1); level++) {
                    check(GameState.getInstance().getPuzzleData(card.key, level, GameMode.NORMAL_MODE), false);
                }
            }
            // The tutorial: pack 1 levels below 4 open TrainingScreen in NORMAL_TRAINING_MODE (PackagesMenu).
            Localization.gameMode = GameMode.NORMAL_TRAINING_MODE;
            // n takes 1, 2 and 3.
            for (int n = 1; n < 4; n++) {
                PuzzleBoard board = PuzzleLoader.getInstance().loadTrainingBoard(n);
                // The board from loadTrainingBoard must carry solution paths; the same board file
                // is then checked again through the ordinary loader.
                assertNotNull(language + " training " + n + " ways", board.getSolutionPaths());
                // The path joins the localized folder, the current mode and the board number, and
                // training is true so each replay runs in NORMAL_TRAINING_MODE.
                check(Localization.getString("train_puzzle_location") + "/" + Localization.gameMode + "/training_puzzle" + n, true);
            }
        }
    }

    /** Loads the file; each trie row, played on a fresh board, must remove all words (each accepted by checkWord,
     * so each is in the vocabulary) and clear the board. */
    private static void check(String path, boolean training) {
        PuzzleBoard board = PuzzleLoader.getInstance().load(path);
        // A grid with no rows or no columns, or one without a trie, fails here before any row is
        // played.
        assertTrue(path + " empty", board.getRows() > 0 && board.getCols() > 0 && board.getTrie() != null);
        List<String> words = board.getTrie().getWords();
        // wayTable is private to the trie and is read by reflection; each of its rows is one order
        // of 1-based word indexes expected to clear the board.
        int[][] rows = (int[][]) GameDriver.field(board.getTrie(), "wayTable");
        assertTrue(path + " no trie rows", rows.length > 0);
        // Sorted word lengths must equal sorted clue lengths, so clue order does not matter: words
        // of lengths 6, 3, 3 give [3, 3, 6] and match clues listed as 3, 6, 3.
        int[] lengths = words.stream().mapToInt(String::length).sorted().toArray();
        // Cloned so that sorting never reorders the board's own array.
        int[] clues = board.getWordLengths().clone();
        Arrays.sort(clues);
        assertEquals(path + " clue lengths", Arrays.toString(lengths), Arrays.toString(clues));
        for (int[] row : rows) {
            // A row must hold exactly one index per word.
            assertEquals(path + " row length", words.size(), row.length);
            // A fresh board for every row, since playing a row uses up the board and the next row
            // must start from a full grid.
            PuzzleGame puzzle = new PuzzleGame(PuzzleLoader.getInstance().load(path),
                    training ? GameMode.NORMAL_TRAINING_MODE : GameMode.NORMAL_MODE);
            for (int index : row) {
                // Row entries are 1-based, so index 1 means words.get(0).
                String word = words.get(index - 1);
                // The way is searched on the board as left by the earlier words of this row.
                ArrayList<Cell> way = puzzle.findWayForWord(word);
                assertTrue(path + " row " + Arrays.toString(row) + ": no way for " + word, way != null && !way.isEmpty());
                // A rejected way gives no entry; an accepted one must carry the very word that was
                // searched for.
                WordEntry entry = puzzle.checkWord(way);
                assertNotNull(path + ": " + word + " rejected (not in vocabulary?)", entry);
                assertEquals(path, word, entry.getWord());
            }
            // The board has to be solved only once the whole row has been played.
            assertTrue(path + " row " + Arrays.toString(row) + " leaves letters", puzzle.isSolved());
        }
    }
}
