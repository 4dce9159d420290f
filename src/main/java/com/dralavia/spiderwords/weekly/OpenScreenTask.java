package com.dralavia.spiderwords.weekly;

import com.dralavia.spiderwords.MainMenu;
import com.dralavia.spiderwords.manager.ScreenManager;

/**
 * Last step of the intro sequence; replaces this screen with the main menu, passing the weekly
 * start timestamp.
 */
class OpenScreenTask implements Runnable {
	final WeeklyIntroScreen screen;
	final long catchTime;
	
	OpenScreenTask(WeeklyIntroScreen introScreen, long catchTime) {
		this.screen = introScreen; this.catchTime = catchTime;
	}
	
	@Override
	public void run() {
		ScreenManager.getInstance().setScreen(new MainMenu(catchTime, true));
	}
}
