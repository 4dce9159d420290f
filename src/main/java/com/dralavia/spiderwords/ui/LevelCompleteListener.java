/*
 * Chooses what follows a finished level. While levels remain in the pack it sets
 * Localization.gameMode, opens a GameScreen or TrainingScreen for the next level and, outside pack
 * 1, paces interstitial ads through the shared ScreenMetrics fields; on the last level it sends
 * owner.packImage off screen with an action that ends in NextScreenRunnable.
 */
package com.dralavia.spiderwords.ui;

import c.b.a.g_2;
import c.b.a.h.a.a.r;
import c.b.a.h.a.b.m;

import com.dralavia.spiderwords.SoundManager;
import com.dralavia.spiderwords.board.GameScreen;
import com.dralavia.spiderwords.puzzle.PuzzleProgress;
import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.game.ScreenMetrics;
import com.dralavia.spiderwords.manager.ScreenManager;
import com.dralavia.spiderwords.solver.GameMode;
import com.dralavia.spiderwords.training.TrainingScreen;

class LevelCompleteListener extends c.b.a.h.a.c.f_2 {
	
	final PackCompleteScreen owner;
	
	final PuzzleProgress levelProgress;
	
	final boolean isLegendary;
	
	final c.b.a.h.a.b.k cloudImage;
	
	final m messageLabel;
	
	final int packIndex;
	
	final boolean isCardPuzzle;
	
	final float boxSize;
	
	LevelCompleteListener(PackCompleteScreen parent, PuzzleProgress progress, boolean isCardPuzzle,
			boolean isLegendary, int packIndex, float boxSize, c.b.a.h.a.b.k cloudImage, m messageLabel) {
		this.owner = parent;
		this.levelProgress = progress;
		this.isCardPuzzle = isCardPuzzle;
		this.isLegendary = isLegendary;
		this.packIndex = packIndex;
		this.boxSize = boxSize;
		this.cloudImage = cloudImage;
		this.messageLabel = messageLabel;
	}

	@Override
	public void b(c.b.a.h.a.f_2 event, float x, float y) {
		super.b(event, x, y);
		
		// Read before either branch; with the default false, ads count as not removed unless the
		// tag was stored as true.
		boolean isAdsRemoved = g_2.a.a("com.dralavia.spiderwords.puzzles.APP_PREFERENCE")
				.getBoolean("com.dralavia.spiderwords.puzzles.IS_ADS_REMOVED_TAG", false);
		
		// While levelNumber differs from the pack's level count the next level opens; otherwise the
		// pack-complete animation plays.
		if (owner.levelNumber != levelProgress.getPuzzleCount(owner.packIndex)) {
			// The next level is one past the passed count: with 3 passed, levelIndex is 4, so pack
			// 1 uses GameScreen because 4 is not below 4.
			int levelIndex = levelProgress.getPassedCount(owner.packIndex) + 1;
			
			// The training screen is used only for pack 1, levels below 4, and only when
			// isCardPuzzle is false.
			if (isCardPuzzle || owner.packIndex != 1 || levelIndex >= 4) {
				Localization.gameMode = GameMode.NORMAL_MODE;
				ScreenManager.getInstance().setScreen(new GameScreen(owner.packIndex,
					levelIndex, levelProgress, isLegendary));
			} else {
				Localization.gameMode = GameMode.NORMAL_TRAINING_MODE;
				ScreenManager.getInstance().setScreen(new TrainingScreen(levelIndex));
			}
			
			long currentTime = System.currentTimeMillis();
			
			System.out.println("BIG_AD__ levelsCount = " + ScreenMetrics.speedFactor);
			System.out.println("BIG_AD__ = currentTime " + currentTime);
			System.out.println("BIG_AD__ = Constants.LAST_AD_SHOWN_TIME " + ScreenMetrics.elapsedMs);
			System.out.println("BIG_AD__ = Constants.BIG_AD_SHOW_FREQUENCY_TIME " + ScreenMetrics.timeLimitMs);
			
			// Pack 1 never touches the ad fields. Elsewhere, with timeLimitMs 60000, elapsedMs
			// 100000 and currentTime 170000, the gap is 70000, so the interstitial shows,
			// elapsedMs becomes 170000 and speedFactor resets to 1; a shorter gap or removed ads
			// only adds one to speedFactor.
			if (owner.packIndex != 1) {
				if (!isAdsRemoved && currentTime - ScreenMetrics.elapsedMs >= ScreenMetrics.timeLimitMs) {
					ScreenMetrics.speedFactor = 1;
					ScreenMetrics.elapsedMs = currentTime;
					ScreenManager.getInstance().getGame().getCallback().showInterstitial();
				} else {
					ScreenMetrics.speedFactor++;
				}
			}
		} else {
			owner.packImage.L();
			float packY = owner.packImage.E();
			
			// The default target is one boxSize past the left edge; the star lookup below uses
			// this listener's packIndex, not owner.packIndex.
			float targetX = -1 * boxSize;
			
			// packIndex must be at least 1. A value of 1 in that slot targets screenWidth instead
			// of minus boxSize.
			if (PuzzleProgress.stars[packIndex - 1] == 1) {
				targetX = ScreenMetrics.screenWidth;
			}
			
			// Built from targetX, packY and 1.2, followed by a NextScreenRunnable that picks the
			// next menu from isCardPuzzle.
			r flyAway = c.b.a.h.a.a.a_2.b(
				c.b.a.h.a.a.a_2.a(targetX, packY, 1.2f),
				c.b.a.h.a.a.a_2.a(new NextScreenRunnable(this))
			);
			
			cloudImage.H();
			messageLabel.H();
			
			owner.packImage.a(flyAway);
			
			// The sound setting defaults to true, so the completion sound plays unless it was
			// stored as false.
			if (g_2.a.a("com.dralavia.spiderwords.puzzles.APP_PREFERENCE")
					.getBoolean("com.dralavia.spiderwords.puzzles.SOUND_PREFERENCE", true)) {
				SoundManager.getInstance().getSound(SoundManager.SoundEffect.COMPLETE).a();
			}
		}
	}
}
