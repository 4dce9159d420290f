/*
 * Walks the spider through seven walking frames and, while playing, reveals first letters on the
 * word board as it passes rows. Slots are read once from the WordBoard in the constructor, and
 * each a(delta) call shows the current frame, steps the index by elapsed time, then checks every
 * slot before wrapping the index.
 */
package com.dralavia.spiderwords.animation;

import c.b.a.h.a.c.i;

import com.badlogic.gdx.utils.Array;
import com.dralavia.spiderwords.board.WordBoard;

public class LineAnimation extends BaseAnimation {


    private WordBoard wordBoard;
    private Array<WordBoard.Slot> slots;

    public LineAnimation(WordBoard wordBoard) {
        this.wordBoard = wordBoard;
        slots=this.wordBoard.getSlots();
        frames = new i[7];
        System.arraycopy(assets.getWalkingFrames(), 0, frames, 0, 7);

    }

    @Override
    public void a(float delta) {

        super.a(delta);
        if (playing) {
            a(frames[frameIndex]);
            stateTime += delta;
            if (stateTime >= frameTime) {
                stateTime = 0f;
                {
                    frameIndex++;
                }
            }
            // reveal the first letter of every row the spider has walked past
            for (int i = 0; i < slots.size; i++) {
                // A slot counts as passed when its first cell's D() is below this actor's D();
                // this runs on every call, so showFirstLetter repeats for slots already passed,
                // and each slot needs at least one cell.
                if (slots.get(i).cells.get(0).D()<D()) {
                    slots.get(i).showFirstLetter();
                }
            }
            if (frameIndex >= 7) {
                frameIndex = 0;
            }
        }

    }






}
