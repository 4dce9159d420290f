/*
 * Runnable run as the last step of the intro's action sequence; it replaces the current screen
 * with a MainMenu built from the weekly start timestamp and true.
 */
package com.dralavia.spiderwords.weekly;

import com.dralavia.spiderwords.MainMenu;
import com.dralavia.spiderwords.manager.ScreenManager;

class OpenScreenTask implements Runnable {
	final WeeklyIntroScreen screen;
	final long weeklyStartTime;
	
	OpenScreenTask(WeeklyIntroScreen introScreen, long weeklyStartTime) {
		this.screen = introScreen; this.weeklyStartTime = weeklyStartTime;
	}
	
	@Override
	public void run() {
		ScreenManager.getInstance().setScreen(new MainMenu(weeklyStartTime, true));
	}
}
