package com.dralavia.spiderwords.board;

import com.dralavia.spiderwords.hint.ActionType;

import java.util.ArrayList;

class ShowHintsRunnable implements Runnable {

    final GameScreen screen;
    final ArrayList cellList;

    ShowHintsRunnable(GameScreen screen, ArrayList cellList) {
        super();
        this.screen = screen;
        this.cellList = cellList;
    }

    @Override
    public void run() {
        // Switches the hint effect to alternate frames before handing cellList to
        // applyHintToBlocks, always as FIRST_LETTER.
        this.screen.hintEffect.setAlternateFrames(true);
        this.screen.applyHintToBlocks(this.cellList, ActionType.FIRST_LETTER);
    }
}
