/*
 * Click listener that restarts the current level. When input is enabled, it clears saved state,
 * stores and flushes whether a hint was used, and sets restartRequested. It then replaces the
 * screen with a new GameScreen or GameScreen2 for the same pack, level and progress, chosen by the
 * global game mode.
 */
package com.dralavia.spiderwords.board;

import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.solver.GameMode;

class RestartButtonListener extends c.b.a.h.a.c.e_2 {

    RestartButtonListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void a(c.b.a.h.a.c.e_2.a_2 event, c.b.a.h.a.b_2 actor) {

        System.out.println("___ reset");
        System.out.println("restart button");

        // While input is disabled the click changes nothing; only the two console lines above run.
        if (!screen.inputEnabled) {
            return;
        }

        screen.clearSavedState();
        
        c.b.a.o prefs = screen.preferences;
        prefs.putBoolean("com.dralavia.spiderwords.puzzles.GAME_HINT_USED_PREFERENCE", screen.hintUsed);
        // flush commits the hint-used value before the screen is replaced below.
        prefs.flush();

        screen.restartRequested = true;

        // The game mode picks the screen class; isLegendary is not passed here, unlike
        // RestartGameRunnable.
        if (Localization.gameMode == GameMode.NORMAL_MODE) {
            screen.manager.setScreen(new GameScreen(screen.packNumber, screen.levelNumber, screen.progress));
        } else {
            screen.manager.setScreen(new GameScreen2(screen.packNumber, screen.levelNumber, screen.progress));
        }
    }

    final GameScreen screen;
}
