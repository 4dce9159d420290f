/*
 * Change handler that logs a rate action and then builds the rate dialog.
 */
package com.dralavia.spiderwords;

class RateGameListener extends c.b.a.h.a.c.e_2 {
	final MainMenu screen;

	RateGameListener(final MainMenu screen) {
		this.screen = screen;
	}

	
	@Override
	public void a(c.b.a.h.a.c.e_2.a_2 event, c.b.a.h.a.b_2 actor) {
		// There is no null check here, so screen.analytics must be set before this fires.
		screen.analytics.logEventWithParam("main_menu_action",
				"type", "rate");
		screen.buildRateDialog();
	}
}
