package com.dralavia.spiderwords;

/**
 * Opens the language dialog (not the first-run one) on the owning MainMenu each time it fires.
 */
class ShowHelpListener extends c.b.a.h.a.c.e_2 {
	final MainMenu screen;

	ShowHelpListener(final MainMenu screen) {
		this.screen = screen;
	}

	
	@Override
	public void a(c.b.a.h.a.c.e_2.a_2 event, c.b.a.h.a.b_2 actor) {
		MainMenu.openLanguageDialog(screen, false);
	}
}
