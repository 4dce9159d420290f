/*
 * Handles the buy or play button under a legend card. Before purchase, a click spends the card's
 * reward in diamonds if the wallet has enough, marks the card purchased, refreshes the balance and
 * rebuilds the info row as a progress label and play button. With too few diamonds it opens the
 * diamond dialog instead. After purchase, the first click per card and language shows an intro
 * screen and saves a flag; later clicks set the pack and start the game at its current puzzle
 * unless the pack is completed.
 */
package com.dralavia.spiderwords.cards;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import com.dralavia.spiderwords.IntroScreen;
import com.dralavia.spiderwords.SoundManager;
import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.manager.ScreenManager;
import com.dralavia.spiderwords.puzzle.GameState;
import com.dralavia.spiderwords.puzzle.PuzzleProgress;
import com.dralavia.spiderwords.board.GameScreen;

class InsectBuyListener extends ClickListener {
	final AlmanacScreen screen;
	final Insect insect;
	final Table cardTable;
	final Label titleLabel;
	final String titleText;
	final Label priceLabel;
	final float labelX;
	final float labelOffsetX;
	final float labelY;
	final Button buyButton;
	final float buttonX;
	final Table row;
	final AlmanacScreen.InsectCell cell;

	/**
	 * The arguments arrive from buildInsectList under other names: priceLabel is the progress
	 * label, labelX the price width, labelOffsetX the count width, labelY the price height,
	 * buttonX the button width and row the card picture.
	 */
	InsectBuyListener(AlmanacScreen screen, Insect insect, Table cardTable, Label titleLabel, String titleText, Label priceLabel, float labelX, float labelOffsetX, float labelY, Button buyButton, float buttonX, Table row, AlmanacScreen.InsectCell cell) {
		this.screen = screen;
		this.insect = insect;
		this.cardTable = cardTable;
		this.titleLabel = titleLabel;
		this.titleText = titleText;
		this.priceLabel = priceLabel;
		this.labelX = labelX;
		this.labelOffsetX = labelOffsetX;
		this.labelY = labelY;
		this.buyButton = buyButton;
		this.buttonX = buttonX;
		this.row = row;
		this.cell = cell;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		if (!CardManager.isPurchased(insect)) {
			// hasDiamonds is checked before spendDiamonds, so the wallet is debited only when it
			// can cover reward.
			if (screen.wallet.hasDiamonds(insect.reward)) {
				screen.wallet.spendDiamonds(insect.reward);
				SoundManager.getInstance().getSound(SoundManager.SoundEffect.COINS_REWARD).a();
				CardManager.markPurchased(insect);
				screen.coinLabel.b("" + screen.wallet.loadDiamonds());
				// After cardTable.N(), the progress label and then the buy button are added back
				// with the same widths that buildInsectList uses for a card that is already
				// purchased.
				cardTable.N();
				// the cast keeps the call on the text setter instead of the name setter
				titleLabel.a((CharSequence) titleText);
				cardTable.d(priceLabel).a(labelX + labelOffsetX, labelY);
				cardTable.d(buyButton).a(buttonX, labelY);
				row.a(Color.c);
				cell.a(insect.markTexture);
				if (screen.analytics != null) {
					screen.analytics.logEventWithParam("legendary_buy", "insect_type_", insect.title);
				}
			} else {
				if (screen.analytics != null) {
					screen.analytics.logEventWithParam("legendary_not_enough_diamonds", "insect_type_", insect.title);
				}

				screen.showDiamondDialog();
			}
		} else {
			Preferences preferences = Gdx.app.getPreferences("com.dralavia.spiderwords.puzzles.APP_PREFERENCE");
			// The flag key joins a fixed prefix, the card key and the current language, so each
			// pack shows its intro once per language; flush saves the flag before the screen
			// changes.
			if (!preferences.getBoolean("com.dralavia.spiderwords.puzzles.IS_INTRO_SHOWN_FOR_CURRENT_PACKAGE" + insect.key + "_" + Localization.language, false)) {
				preferences.putBoolean("com.dralavia.spiderwords.puzzles.IS_INTRO_SHOWN_FOR_CURRENT_PACKAGE" + insect.key + "_" + Localization.language, true);
				preferences.flush();
				ScreenManager.getInstance().setScreen(new IntroScreen(insect));

			} else {
				PuzzleProgress.setCurrentPack(insect.key);
				GameState collection = GameState.getInstance();
				collection.reload();
				// A completed pack returns without changing screen, even though the current pack
				// has already been set and the state reloaded.
				if (collection.isCompleted(insect.key))
					return;

				int puzzle = collection.getCurrentPuzzle(insect.key);
				ScreenManager.getInstance().setScreen(new GameScreen(1, puzzle, GameState.getInstance()));
			}

		}
	}
}
