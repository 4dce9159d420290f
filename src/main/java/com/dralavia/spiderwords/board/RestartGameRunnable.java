/*
 * Runnable that restarts a level by asking the ScreenManager singleton to install a new GameScreen
 * built from this screen's pack, level, progress and legendary flag.
 */
package com.dralavia.spiderwords.board;

import com.dralavia.spiderwords.manager.ScreenManager;

// task which restarts game
class RestartGameRunnable implements Runnable {

    RestartGameRunnable(GameScreen screen) {
        this.screen = screen;
    }

    //-------------------------------------- Runnable ----------------------------------------------

    @Override
    public void run() {
        ScreenManager.getInstance().setScreen(
                new GameScreen(screen.packNumber, screen.levelNumber, screen.progress, screen.isLegendary));
    }
    
    final GameScreen screen;
}
