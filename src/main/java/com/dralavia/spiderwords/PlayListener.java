package com.dralavia.spiderwords;

import com.dralavia.spiderwords.puzzle.PuzzleProgress;
import com.dralavia.spiderwords.manager.ScreenFactory;

class PlayListener extends c.b.a.h.a.c.e_2 {
	final MainMenu screen;

	PlayListener(final MainMenu screen) {
		this.screen = screen;
	}


	@Override
	public void a(c.b.a.h.a.c.e_2.a_2 event, c.b.a.h.a.b_2 actor) {
		if (screen.analytics != null) {
			screen.analytics.logEventWithParam("main_menu_action", "type", "play");
		}
		// Reload runs before the mode hook and the switch to PUZZLE_PACK_MENU. Analytics is
		// skipped when it is null.
		PuzzleProgress.getInstance().reload();
		MainMenu.changeMode(screen, screen.gameMode);
		screen.screenManager.setScreen(ScreenFactory.PUZZLE_PACK_MENU);				
		
	}

}
