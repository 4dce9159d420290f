package com.dralavia.spiderwords;

/**
 * Builds the game services dialog through buildGameServicesDialog each time it fires.
 */
class MenuCloseListener extends c.b.a.h.a.c.e_2 {
	final MainMenu screen;

	MenuCloseListener(final MainMenu screen) {
		this.screen = screen;
	}

	
	@Override
	public void a(c.b.a.h.a.c.e_2.a_2 event, c.b.a.h.a.b_2 actor) {

		screen.buildGameServicesDialog();
	}
}
