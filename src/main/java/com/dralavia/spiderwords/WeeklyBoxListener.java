/*
 * Click handler for the weekly box: it makes this week's card the current pack, reloads saved
 * state and, if that pack is not finished, opens its current puzzle. The first time such a puzzle
 * opens, a one-off analytics event is logged and a flag is stored in preferences.
 */
package com.dralavia.spiderwords;

import com.dralavia.spiderwords.puzzle.GameState;
import com.dralavia.spiderwords.puzzle.PuzzleProgress;
import com.dralavia.spiderwords.board.GameScreen;
import com.dralavia.spiderwords.cards.CardManager;
import com.dralavia.spiderwords.manager.ScreenManager;

class WeeklyBoxListener extends c.b.a.h.a.c.f_2 {
	final MainMenu menu;

	WeeklyBoxListener(final MainMenu menu) {
		this.menu = menu;
	}

	@Override
	public void b(c.b.a.h.a.f_2 event, float x,float y) {
		super.b(event, x, y);
		System.out.println("MainMenu.clicked");
		CardManager cardMan = CardManager
				.getInstance();

		// The current pack is set before the reload, in the same order as IntroScreen.exitIntro.
		PuzzleProgress.setCurrentPack(cardMan
				.currentWeekCard.key);
		GameState gameState = GameState.getInstance();
		gameState.reload();
		if(gameState.isCompleted(cardMan
				.currentWeekCard.key)){
			// A finished pack ends here, so no screen opens and the first-click event is not
			// logged.
			return;
		}
		ScreenManager.getInstance().setScreen(new GameScreen(1, gameState
				.getCurrentPuzzle(cardMan
						.currentWeekCard.key), GameState.getInstance()
				,false));

		if (!menu.preferences
				.getBoolean("first_click_weekly_box_tag")) {
			menu.analytics.logEventWithParam("Weekly",
					"Weekly box", "first click");
			menu.preferences.putBoolean(
					"first_click_weekly_box_tag",
					true);
			// Flushing saves the flag, so the event is logged only once even across launches.
			menu.preferences.flush();
		}
	}

	@Override
	public void b(
			c.b.a.h.a.f_2 event, 
			float x,
			float y,
			int pointer) {
		super.b(event, x, y, pointer);
	}
}
