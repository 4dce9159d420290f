/*
 * Click handler for the album's diamond balance button: it logs an analytics screen event when a
 * tracker exists, then opens the screen's diamond purchase dialog.
 */
package com.dralavia.spiderwords.cards;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AddDiamondsListener extends ClickListener {
	final AlmanacScreen screen;

	AddDiamondsListener(AlmanacScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (screen.analytics != null)
			screen.analytics.logScreen("add_diamonds_pressed_fromBook");
		screen.showDiamondDialog();
	}
}
