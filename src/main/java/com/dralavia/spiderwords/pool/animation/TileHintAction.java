package com.dralavia.spiderwords.pool.animation;

import c.b.a.h.a.a.a_2;
import c.b.a.h.a.a.r;

import com.dralavia.spiderwords.LetterTile;
import com.dralavia.spiderwords.board.GameScreen;
import com.dralavia.spiderwords.hint.ActionType;

import java.util.ArrayList;

/**
 * The silhouette hint carried out by the mascot it is added to: the mascot walks over the tiles of
 * the word in order, each tile blinks as the mascot reaches it, and the last tile's blink reports
 * SILHOUETTE to the screen (which gives input back). The mascot then leaves off the bottom-left
 * corner, where it waits between hints.
 */
public class TileHintAction extends r {

    private static final float STEP_DURATION = 0.3f;

    public TileHintAction(ArrayList<LetterTile> cells, GameScreen screen) {
        for (int i = 0; i < cells.size(); i++) {
            LetterTile tile = cells.get(i);
            a(a_2.a(tile.D(), tile.E(), STEP_DURATION));
            a(a_2.a(new MarkTileTask(tile, i == cells.size() - 1 ? screen : null)));
        }
        LetterTile last = cells.get(cells.size() - 1);
        a(a_2.a(-2 * last.C(), -2 * last.q(), STEP_DURATION));
    }

    /**
     * Blinks one tile; with a screen, the blink ends by reporting the hint as done.
     */
    private static class MarkTileTask implements Runnable {

        MarkTileTask(LetterTile tile, GameScreen screen) {
            this.tile = tile;
            this.screen = screen;
        }

        @Override
        public void run() {
            if (screen == null) {
                tile.showHintEffect(null, null);
            } else {
                tile.showHintEffect(screen, ActionType.SILHOUETTE);
            }
        }

        final LetterTile tile;
        final GameScreen screen;
    }
}
