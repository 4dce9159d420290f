/*
 * Click handler that counts taps in the menu's shared counter and, on each seventh tap, resets the
 * count and shows a centred info dialog with a fixed credit line over the dimmed background.
 */
package com.dralavia.spiderwords;

import static com.dralavia.spiderwords.game.ScreenMetrics.screenHeight;
import static com.dralavia.spiderwords.game.ScreenMetrics.screenWidth;

import com.dralavia.spiderwords.dialogs.InfoDialog;
import com.dralavia.spiderwords.game.ScreenUtils;

class CreditsPopupListener extends c.b.a.h.a.c.f_2 {
	final MainMenu menu;
	CreditsPopupListener(final MainMenu menu) {
		this.menu = menu;
	}
		
	@Override
	public void b(c.b.a.h.a.f_2 event, float x, float y) {
		super.b(event, x, y);
		menu.counter++;
		// Using >= also catches a count already past 7, and the reset to 0 makes the popup appear
		// on taps 7, 14, 21 and so on.
		if (menu.counter >= 7) {
			menu.counter = 0;
			c.b.a.h.a.b.U.a_2 labelStyle = new c.b.a.h.a.b.U.a_2();
			labelStyle.b = menu.resources.getFont("pack_name_font");
			InfoDialog creditsPopup = new InfoDialog(labelStyle,
					"Example Games Inc. (Sample Studio)");
			creditsPopup.b(menu.stage);
			creditsPopup.setOverlay(menu.dimBackground);			
			// The popup is 80% of the screen wide, so a 1080-wide screen gives 864 and an x of
			// 108.
			float w = screenWidth * 0.8f;
			float h = ScreenUtils.scaleWidth(200);
			creditsPopup.f(w, h);
			creditsPopup.d((screenWidth - w) / 2,
					(screenHeight - h) / 2);
		}
	}
}
