package com.dralavia.spiderwords;

class ShareListener extends c.b.a.h.a.c.f_2 {
	final MainMenu menu;
	ShareListener(final MainMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void b(c.b.a.h.a.f_2 event, float x, float y) {
		super.b(event, x, y);
		// Opens the share chooser first, then logs the share event with value 1.
		menu.screenManager.getGame().getPlatform()
		.share();
		menu.screenManager.getGame().getAnalytics()
				.logEventWithValue("main_menu_action","share_btn", 1);

	}
	
	
}
