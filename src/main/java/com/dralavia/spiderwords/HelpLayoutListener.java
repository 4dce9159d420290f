/*
 * Shows the static help image: it sizes the image to a 0.73 width-to-height ratio, centres it,
 * places the close button over its top-right corner and adds the dim background, image and button
 * to the stage when the stage check on the image fails.
 */
package com.dralavia.spiderwords;

import static com.dralavia.spiderwords.game.ScreenMetrics.screenHeight;
import static com.dralavia.spiderwords.game.ScreenMetrics.screenWidth;

import com.dralavia.spiderwords.game.ScreenUtils;

class HelpLayoutListener extends c.b.a.h.a.c.e_2 {
	final MainMenu screen;

	HelpLayoutListener(final MainMenu screen) {
		this.screen = screen;
	}

	
	@Override
	public void a(c.b.a.h.a.c.e_2.a_2 event, c.b.a.h.a.b_2 actor) {
		if (screen.analytics != null) {
			screen.analytics.logEventWithParam(
					"main_menu_action", "type", "help");
		}

		// Try 90% of the width first, then fall back to 85% of the height if the ratio needs more
		// than 90%; e.g. 1080 x 1920 gives w 972 and h ≈ 1332, which fits.
		float w = screenWidth * .9f;
		float h = w / .730f;
		if (h > screenHeight * .9f) {
			h = screenHeight * .85f;
			w = h * .730f;
		}
		screen.staticHelp.f(w, h);
		screen.staticHelp
				.d((screenWidth - w) / 2f,
						(screenHeight - h) / 2f);

		// This is the right edge of the centred image, less 5 scaled units and half the button, so
		// the button straddles the corner; the check below pulls it back fully on screen.
		float x = screenWidth
				- (screenWidth - screen.staticHelp
						.C())
				/ 2
				- ScreenUtils.scaleDiagonal(5)
				- screen.helpCloseButton.C() / 2;

		if (screenWidth - x < screen.helpCloseButton
				.C()) {
			x = screenWidth
					- screen.helpCloseButton.C();
		}
		float y = screenHeight
				- (screenHeight - screen.staticHelp.q())
				/ 2
				- ScreenUtils.scaleDiagonal(5)
				- screen.helpCloseButton.q() / 2;

		if (screenHeight - y < screen.helpCloseButton
				.q()) {
			y = screenHeight
					- screen.helpCloseButton.q();
		}
		screen.helpCloseButton.d(x, y);

		// The check keeps a repeated click from adding the three actors again.
		if(!screen.stage.p().a(screen.staticHelp, false)){
			screen.stage.a(screen.dimBackground);
			screen.stage.a(screen.staticHelp);
			screen.stage.a(screen.helpCloseButton);
		}
	}
}
