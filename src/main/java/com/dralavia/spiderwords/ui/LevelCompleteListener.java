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
	
	final boolean continueFlag;
	
	final c.b.a.h.a.b.k overlay;
	
	final m panel;
	
	final int starIndex;
	
	final boolean skipTraining;
	
	final float penaltyDistance;
	
	/**
	 * Arguments are stored under other names: animateCoins becomes skipTraining, and
	 * doNotSolveLeaders becomes continueFlag.
	 */
	LevelCompleteListener(PackCompleteScreen parent, PuzzleProgress progress, boolean animateCoins,
			boolean doNotSolveLeaders, int starIndex, float penaltyWidth, c.b.a.h.a.b.k overlay2, m panel2) {
		this.owner = parent;
		this.levelProgress = progress;
		this.skipTraining = animateCoins;
		this.continueFlag = doNotSolveLeaders;
		this.starIndex = starIndex;
		this.penaltyDistance = penaltyWidth;
		this.overlay = overlay2;
		this.panel = panel2;
	}

	@Override
	public void b(c.b.a.h.a.f_2 event, float x, float y) {
		super.b(event, x, y);
		
		boolean isAdsRemoved = g_2.a.a("com.dralavia.spiderwords.puzzles.APP_PREFERENCE")
				.getBoolean("com.dralavia.spiderwords.puzzles.IS_ADS_REMOVED_TAG", false);
		
		// While seed differs from the pack's level count the next level opens; otherwise the
		// pack-complete animation plays.
		if (owner.seed != levelProgress.getPuzzleCount(owner.packIndex)) {
			// The next level is one past the completed count, so 3 completed levels gives level 4.
			int levelIndex = levelProgress.getPassedCount(owner.packIndex) + 1;
			
			// The training screen is used only for pack 1, levels below 4, and only when
			// skipTraining is false.
			if (skipTraining || owner.packIndex != 1 || levelIndex >= 4) {
				Localization.gameMode = GameMode.NORMAL_MODE;
				ScreenManager.getInstance().setScreen(new GameScreen(owner.packIndex,
					levelIndex, levelProgress, continueFlag));
			} else {
				Localization.gameMode = GameMode.NORMAL_TRAINING_MODE;
				ScreenManager.getInstance().setScreen(new TrainingScreen(levelIndex));
			}
			
			long currentTime = System.currentTimeMillis();
			
			System.out.println("BIG_AD__ levelsCount = " + ScreenMetrics.speedFactor);
			System.out.println("BIG_AD__ = currentTime " + currentTime);
			System.out.println("BIG_AD__ = Constants.LAST_AD_SHOWN_TIME " + ScreenMetrics.elapsedMs);
			System.out.println("BIG_AD__ = Constants.BIG_AD_SHOW_FREQUENCY_TIME " + ScreenMetrics.timeLimitMs);
			
			// Pack 1 never shows an interstitial. Elsewhere one shows when ads are not removed and
			// timeLimitMs has passed since elapsedMs, which then restarts; speedFactor resets to 1
			// on a show and otherwise increments.
			if (owner.packIndex != 1) {
				if (!isAdsRemoved && currentTime - ScreenMetrics.elapsedMs >= ScreenMetrics.timeLimitMs) {
					ScreenMetrics.speedFactor = 1;
					ScreenMetrics.elapsedMs = currentTime;
					ScreenManager.getInstance().getGame().getCallback().pauseGame();
				} else {
					ScreenMetrics.speedFactor++;
				}
			}
		} else {
			owner.packImage.L();
			float packWidth = owner.packImage.E();
			
			float targetDistance = -1 * penaltyDistance;
			
			// starIndex must be at least 1. A value of 1 in that slot targets screenWidth instead
			// of minus penaltyDistance.
			if (PuzzleProgress.stars[starIndex - 1] == 1) {
				targetDistance = ScreenMetrics.screenWidth;
			}
			
			r star = c.b.a.h.a.a.a_2.b(
				c.b.a.h.a.a.a_2.a(targetDistance, packWidth, 1.2f),
				c.b.a.h.a.a.a_2.a(new NextScreenRunnable(this))
			);
			
			overlay.H();
			panel.H();
			
			owner.packImage.a(star);
			
			// The sound plays unless the preference is set false; a missing preference counts as
			// on.
			if (g_2.a.a("com.dralavia.spiderwords.puzzles.APP_PREFERENCE")
					.getBoolean("com.dralavia.spiderwords.puzzles.SOUND_PREFERENCE", true)) {
				SoundManager.getInstance().getSound(SoundManager.SoundEffect.COMPLETE).a();
			}
		}
	}
}
