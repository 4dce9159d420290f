package com.dralavia.spiderwords.ui;

import com.dralavia.spiderwords.MainMenu;
import com.dralavia.spiderwords.level.PackagesMenu;
import com.dralavia.spiderwords.manager.ScreenManager;

class NextScreenRunnable implements Runnable {

	final LevelCompleteListener owner;
	
	NextScreenRunnable(LevelCompleteListener parent) {
		this.owner = parent;
	}

	@Override
	public void run() {
		// skipTraining comes from the animateCoins argument; true leads to the main menu, false to
		// the packages menu.
		if (owner.skipTraining) {
			ScreenManager.getInstance().setScreen(new MainMenu(-1L));
		} else {
			ScreenManager.getInstance().setScreen(new PackagesMenu());
		}
	}
}
