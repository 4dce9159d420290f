package com.dralavia.spiderwords.solver;

import static org.junit.Assert.*;

import com.dralavia.spiderwords.GameDriver;
import com.dralavia.spiderwords.game.Localization;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SolverTest {
    private final GameDriver game = new GameDriver();

    @After
    public void tearDown() {
        game.stop();
    }

    static List<ArrayList<Cell>> paths(char[][] g, String w) {
        List<ArrayList<Cell>> out = new ArrayList<>();
        for (int r = 0; r < g.length; r++)
            for (int c = 0; c < g[r].length; c++) grow(g, w, new ArrayList<>(), r, c, out);
        return out;
    }

    static void grow(char[][] g, String w, ArrayList<Cell> way, int r, int c, List<ArrayList<Cell>> out) {
        if (r < 0 || c < 0 || r >= g.length || c >= g[r].length || g[r][c] != w.charAt(way.size())) return;
        Cell cell = new Cell(r, c, g[r][c]);
        if (way.contains(cell)) return;
        way.add(cell);
        if (way.size() == w.length()) out.add(new ArrayList<>(way));
        else {
            grow(g, w, way, r - 1, c, out); grow(g, w, way, r + 1, c, out);
            grow(g, w, way, r, c - 1, out); grow(g, w, way, r, c + 1, out);
        }
        way.remove(way.size() - 1);
    }

    static PuzzleGame replay(String path, List<ArrayList<Cell>> moves) {
        PuzzleGame g = new PuzzleGame(PuzzleLoader.getInstance().load(path), GameMode.NORMAL_MODE);
        for (ArrayList<Cell> m : moves) assertNotNull(g.checkWord(new ArrayList<>(m)));
        return g;
    }

    int states;
    void explore(String path, List<ArrayList<Cell>> moves) {
        PuzzleGame g = replay(path, moves);
        if (g.isSolved()) return;
        states++;
        // hint as GameScreen.onHint does it
        if (!moves.isEmpty()) {
            PuzzleGame h = replay(path, moves);
            int cnt = h.getMoveCount() - h.getCorrectMoveCount();
            for (int i = 0; i < cnt; i++) assertTrue(h.canUndo());
            ArrayList<Cell> hint = null;
            ArrayList<ArrayList<Cell>> sol = null;
            try {
                hint = h.getHintWord();
                sol = h.getSolutionWords();
            } catch (Throwable t) {
                System.out.println("CRASH " + path + " moves=" + describe(moves) + " " + t);
                return;
            }
            if (cnt > 0) System.out.println("WRONG " + path + " moves=" + describe(moves) + " cnt=" + cnt);
            if (hint == null || hint.isEmpty() || sol.isEmpty() || sol.get(0).isEmpty())
                System.out.println("BAD " + path + " moves=" + describe(moves) + " cnt=" + cnt + " hint=" + hint);
        }
        for (String w : g.getWords())
            for (ArrayList<Cell> p : paths(g.getGrid(), w)) {
                List<ArrayList<Cell>> next = new ArrayList<>(moves);
                next.add(p);
                explore(path, next);
            }
    }

    static String describe(List<ArrayList<Cell>> moves) {
        StringBuilder sb = new StringBuilder();
        for (ArrayList<Cell> m : moves) {
            for (Cell c : m) sb.append(c.letter).append(c.row).append(c.col);
            sb.append(' ');
        }
        return sb.toString();
    }

    @Test
    public void explore() {
        game.launch();
        Localization.gameMode = GameMode.NORMAL_MODE;
        String[] levels = {"ant/puzzle1", "ant/puzzle2", "ant/puzzle3", "ant/puzzle4", "bee/puzzle1", "bee/puzzle2", "beetle/puzzle1", "beetle/puzzle2", "tarantula/puzzle1", "goliath/puzzle1"};
        for (String lang : new String[] {"en", "ru", "es"})
        for (String l : levels) {
            states = 0;
            try {
                explore("puzzles/" + lang + "/normal/" + l, new ArrayList<>());
            } catch (Throwable t) {
                System.out.println("CRASHX " + l + " " + t);
                t.printStackTrace(System.out);
            }
            System.out.println("LEVEL " + l + " states " + states);
        }
    }
}
