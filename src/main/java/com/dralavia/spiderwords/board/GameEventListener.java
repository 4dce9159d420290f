/*
 * Reacts to cell animation callbacks for a GameScreen: the end of any animation sets the screen's
 * inputEnabled flag back to true, while cell-change notifications are ignored.
 */
package com.dralavia.spiderwords.board;

import com.dralavia.spiderwords.hint.ActionType;
import com.dralavia.spiderwords.pool.AnimationType;
import com.dralavia.spiderwords.pool.CellAnimationListener;

class GameEventListener implements CellAnimationListener {

    final GameScreen screen;

    GameEventListener(GameScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void onAnimationFinished(AnimationType type) {
        this.screen.inputEnabled = true;
    }

    @Override
    public void onCellChanged(int index, ActionType actionType) {
    }
}
