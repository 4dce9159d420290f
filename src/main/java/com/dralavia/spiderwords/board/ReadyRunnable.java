package com.dralavia.spiderwords.board;

class ReadyRunnable implements Runnable {

    final GameScreen screen;

    ReadyRunnable(GameScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void run() {
        // Reports the end of the all-first-letters hint, which turns input back on.
        this.screen.onTileClicked(com.dralavia.spiderwords.hint.ActionType.ALL_FIRST_LETTERS);
    }
}
