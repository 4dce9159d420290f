/*
 * Change handler for the main menu's extra button: it logs the action when analytics is present,
 * reloads puzzle progress and switches to an almanac screen built with a null key.
 */
package com.dralavia.spiderwords;

import static com.dralavia.spiderwords.game.ScreenMetrics.screenWidth;

import com.dralavia.spiderwords.puzzle.PuzzleProgress;
import com.dralavia.spiderwords.cards.AlmanacScreen;

class ExtraListener extends c.b.a.h.a.c.e_2 {
	final MainMenu screen;

	ExtraListener(final MainMenu screen) {
		this.screen = screen;
	}

	@Override
	public void a(c.b.a.h.a.c.e_2.a_2 event, c.b.a.h.a.b_2 actor) {

		int w = screenWidth;
		
		
		if (screen.analytics != null) {
			screen.analytics.logEventWithParam("main_menu_action", "type", "extra");
		}
		// Progress is reloaded before the new screen is constructed, so that screen is built after
		// the reload.
		PuzzleProgress.getInstance().reload();		

		
		screen.screenManager.setScreen(new AlmanacScreen(null));		
		
	}
	
}
