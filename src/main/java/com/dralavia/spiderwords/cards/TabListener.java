/*
 * Click handler shared by the rarity tabs: it reads r() of event.c() as a CardRarity constant name
 * and selects that tab.
 */
package com.dralavia.spiderwords.cards;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TabListener extends ClickListener {
	final AlmanacScreen screen;

	TabListener(AlmanacScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.selectTab(CardRarity.valueOf(event.c().r()));
	}
}
