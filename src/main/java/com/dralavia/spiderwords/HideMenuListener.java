/*
 * When the help image exists and the stage check on it passes, calls H on the help image, its
 * close button and the dim background.
 */
package com.dralavia.spiderwords;

class HideMenuListener extends c.b.a.h.a.c.e_2 {
	final MainMenu screen;

	HideMenuListener(final MainMenu screen) {
		this.screen = screen;
	}

	
	@Override
	public void a(c.b.a.h.a.c.e_2.a_2 event, c.b.a.h.a.b_2 actor) {
		if (screen.staticHelp != null) {
			if(screen.stage.p().a(screen.staticHelp, false)){
				screen.staticHelp.H();
				screen.helpCloseButton.H();
				screen.dimBackground.H();
			}
		}
	}
}
