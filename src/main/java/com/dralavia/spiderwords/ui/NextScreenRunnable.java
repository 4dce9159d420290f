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
		// A card pack leads to the main menu, any other pack to the packages menu.
		if (owner.isCardPuzzle) {
			ScreenManager.getInstance().setScreen(new MainMenu(-1L));
		} else {
			ScreenManager.getInstance().setScreen(new PackagesMenu());
		}
	}
}
