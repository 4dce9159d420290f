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
        // Input comes back and the end of the first-letter hint is reported as ALL_FIRST_LETTERS.
        screen.enableInput();
        screen.onTileClicked(ActionType.ALL_FIRST_LETTERS);
    }

    final GameScreen screen;
}
