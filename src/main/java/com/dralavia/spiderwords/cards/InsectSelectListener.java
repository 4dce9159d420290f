/*
 * Click handler shared by every card cell: it casts event.c() to InsectCell and asks the screen to
 * select that cell.
 */
package com.dralavia.spiderwords.cards;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class InsectSelectListener extends ClickListener {
	final AlmanacScreen screen;

	InsectSelectListener(AlmanacScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.selectInsect((AlmanacScreen.InsectCell) event.c());
	}
}
