package com.dralavia.spiderwords;

/**
 * Host hooks for resuming and pausing. IapGame.startTransition calls resumeGame.
 */
public interface MenuCallback {
	public abstract void resumeGame();
	public abstract void pauseGame();
}
