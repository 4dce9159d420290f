/*
 * Click handler for the album's back button: after the base click handling, it replaces the
 * current screen with a new main menu created with -1.
 */
package com.dralavia.spiderwords.cards;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import com.dralavia.spiderwords.MainMenu;
import com.dralavia.spiderwords.manager.ScreenManager;

class BackListener extends ClickListener {
	final AlmanacScreen screen;

	BackListener(AlmanacScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		ScreenManager.getInstance().setScreen(new MainMenu(-1));
	}
}
