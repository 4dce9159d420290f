package com.dralavia.spiderwords.board;

import com.dralavia.spiderwords.hint.ActionType;

// task that refreshes the game and shows all first letters
class ShowAllLettersRunnable implements Runnable {

    ShowAllLettersRunnable(GameScreen screen) {
        this.screen = screen;
    }

    //-------------------------------------- Runnable ----------------------------------------------

    @Override
    public void run() {
        // The busy flag is cleared and the game refreshed before the first-letters action runs.
        screen.game.setBusy(false);
        screen.game.refresh();
        screen.runAction(ActionType.ALL_FIRST_LETTERS);
    }

    final GameScreen screen;
}
