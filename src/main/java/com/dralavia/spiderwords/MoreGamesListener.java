/*
 * Change handler that switches the shared screen manager to the MORE_GAMES screen each time it
 * fires.
 */
package com.dralavia.spiderwords;

import com.dralavia.spiderwords.manager.ScreenFactory;

class MoreGamesListener extends c.b.a.h.a.c.e_2 {
	final MainMenu screen;

	MoreGamesListener(final MainMenu screen) {
		this.screen = screen;
	}

	
	@Override
	public void a(c.b.a.h.a.c.e_2.a_2 event, c.b.a.h.a.b_2 actor) {
		screen.screenManager.setScreen(ScreenFactory.MORE_GAMES);
	}
}
