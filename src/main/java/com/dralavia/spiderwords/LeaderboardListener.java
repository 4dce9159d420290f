package com.dralavia.spiderwords;

class LeaderboardListener extends c.b.a.h.a.c.f_2  {
	final MainMenu menu;

	LeaderboardListener(final MainMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void b(c.b.a.h.a.f_2 event, float x, float y) {
		super.b(event, x, y);
		// A click only opens the game's settings; nothing else runs.
		menu.screenManager.getGame().getSettings().showSettings();
	}

}
