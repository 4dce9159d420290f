/*
 * Explores, for several normal-mode levels, every order in which accepted words can be dragged on
 * the grid. paths and grow find every drag path that spells a word. replay rebuilds a fresh
 * PuzzleGame from a move list. explore recurses over each word and path from each reached state.
 * At each unsolved state, hintsClearTheBoard undoes the wrong moves and follows the hints to a
 * solved board. A second test traces the move counts, the hints and undo step by step on one
 * level.
 */
package com.dralavia.spiderwords.solver;

import static org.junit.Assert.*;

import com.dralavia.spiderwords.GameDriver;
import com.dralavia.spiderwords.game.Localization;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules of the solver's hint and undo paths (getHintWord, getSolutionWords, getCorrectMoveCount, undo). */
@RunWith(RobolectricTestRunner.class)
public class SolverTest {
    private final GameDriver game = new GameDriver();

    @After
    public void tearDown() {
        game.stop();
    }

    /** Every path spelling w on the grid, as a drag may take it (orthogonal steps, no cell twice). */
    private static List<ArrayList<Cell>> paths(char[][] g, String w) {
        List<ArrayList<Cell>> out = new ArrayList<>();
        for (int r = 0; r < g.length; r++)
            for (int c = 0; c < g[r].length; c++) grow(g, w, new ArrayList<>(), r, c, out);
        return out;
    }

    private static void grow(char[][] g, String w, ArrayList<Cell> way, int r, int c, List<ArrayList<Cell>> out) {
        // The bounds are checked before charAt, and way.size() is the index of the next letter to
        // match, so a step onto a wrong letter ends that branch at once.
        if (r < 0 || c < 0 || r >= g.length || c >= g[r].length || g[r][c] != w.charAt(way.size())) return;
        Cell cell = new Cell(r, c, g[r][c]);
        // contains uses Cell's equals to reject a cell the path already holds.
        if (way.contains(cell)) return;
        way.add(cell);
        // A copy is stored because way keeps changing as the search backtracks.
        if (way.size() == w.length()) out.add(new ArrayList<>(way));
        else {
            grow(g, w, way, r - 1, c, out);
            grow(g, w, way, r + 1, c, out);
            grow(g, w, way, r, c - 1, out);
            grow(g, w, way, r, c + 1, out);
        }
        // Removing the last cell restores way for the sibling directions and for the caller.
        way.remove(way.size() - 1);
    }

    private static PuzzleGame replay(String level, List<ArrayList<Cell>> moves) {
        // Every replay starts from a newly loaded level, so the states built by explore never
        // share a game. Each recorded move must be accepted, and checkWord gets a copy so the
        // stored move list stays as built.
        PuzzleGame g = new PuzzleGame(PuzzleLoader.getInstance().load(level), GameMode.NORMAL_MODE);
        for (ArrayList<Cell> m : moves) assertNotNull(g.checkWord(new ArrayList<>(m)));
        return g;
    }

    /** From a state the game reached: undo the wrong moves as a paid hint does, then follow the hints; the board clears. */
    private static void hintsClearTheBoard(String level, List<ArrayList<Cell>> moves) {
        PuzzleGame g = replay(level, moves);
        // Moves off the solution are moveCount minus correctMoveCount, and each of them must be
        // undone successfully before the hints are followed.
        int wrong = g.getMoveCount() - g.getCorrectMoveCount();
        for (int i = 0; i < wrong; i++) assertTrue(g.undo());
        while (!g.isSolved()) {
            ArrayList<Cell> hint = g.getHintWord();
            ArrayList<ArrayList<Cell>> ways = g.getSolutionWords();
            // At every step there must be exactly one solution way, and the hint must equal it;
            // the message names the level and the depth.
            assertEquals(level + " " + moves.size(), 1, ways.size());
            assertEquals(hint, ways.get(0));
            // The word is spelled before checkWord, because an accepted word changes the grid, as
            // the grid snapshots in the undo test show.
            String word = GameDriver.spell(g, hint);
            assertNotNull(g.checkWord(hint));
            assertEquals(g.getMoveCount(), g.getCorrectMoveCount());
            assertTrue(g.getWords().contains(word));
        }
    }

    /**
     * Returns how many unsolved states were reached, or 0 when the moves already solve the level.
     * Every call replays from scratch, so the run time grows with the whole tree of word orders.
     */
    private static int explore(String level, List<ArrayList<Cell>> moves) {
        PuzzleGame g = replay(level, moves);
        if (g.isSolved()) return 0;
        // hintsClearTheBoard builds its own game, so g is still the state reached here when the
        // next words are searched on its grid.
        hintsClearTheBoard(level, moves);
        int states = 1;
        for (String w : g.getWords())
            for (ArrayList<Cell> p : paths(g.getGrid(), w)) {
                List<ArrayList<Cell>> next = new ArrayList<>(moves);
                next.add(p);
                states += explore(level, next);
            }
        return states;
    }

    @Test
    public void afterAnyOrderOfAcceptedWordsTheHintsLeadToACleanBoard() {
        game.launch();
        Localization.gameMode = GameMode.NORMAL_MODE;
        for (String level : new String[] {"ant/puzzle1", "ant/puzzle2", "ant/puzzle3", "ant/puzzle4", "bee/puzzle1",
                "bee/puzzle2", "beetle/puzzle1", "beetle/puzzle2", "tarantula/puzzle1", "goliath/puzzle1"}) {
            // A count above 0 means the starting board is unsolved and was checked.
            assertTrue(level, explore("puzzles/en/normal/" + level, new ArrayList<>()) > 0);
        }
    }

    @Test
    public void wrongMovesCountAndUndoRestoresTheBoardStepByStep() {
        game.launch();
        Localization.gameMode = GameMode.NORMAL_MODE;
        String level = "puzzles/en/normal/ant/puzzle2"; // bee, owl, fox; the only trie row is 1 2 3
        PuzzleGame g = replay(level, new ArrayList<>());
        String start = GameDriver.gridText(g);
        // On a fresh board, the hint is bee and no move counts as correct yet.
        assertEquals("bee", GameDriver.spell(g, g.getHintWord()));
        assertEquals(0, g.getCorrectMoveCount());
        assertNotNull(g.checkWord(g.findWayForWord("bee")));
        String afterBee = GameDriver.gridText(g);
        assertEquals("owl", GameDriver.spell(g, g.getHintWord()));
        assertNotNull(g.checkWord(g.findWayForWord("fox"))); // accepted, but not on a trie row
        assertEquals(2, g.getMoveCount());
        // fox counts as a move but not as a correct one, so there are 2 moves and 1 correct.
        assertEquals(1, g.getCorrectMoveCount());
        assertTrue(g.undo());
        // Undo must restore the grid exactly as it was after bee, with fox's three cells in state
        // 2.
        assertEquals(afterBee, GameDriver.gridText(g));
        int restored = 0;
        for (int[] row : g.getStates()) for (int s : row) if (s == 2) restored++;
        assertEquals(3, restored);
        assertEquals(Arrays.asList(1, 1), Arrays.asList(g.getMoveCount(), g.getCorrectMoveCount()));
        assertEquals("owl", GameDriver.spell(g, g.getHintWord()));
        assertTrue(g.undo());
        assertEquals(start, GameDriver.gridText(g));
        // With no moves left, undo fails and the count stays 0.
        assertFalse(g.undo());
        assertEquals(0, g.getMoveCount());
    }
}
