package com.dralavia.spiderwords;

/**
 * Host hooks for the ads. IapGame.startTransition calls hideAdLayout.
 */
public interface MenuCallback {
	public abstract void hideAdLayout();
	public abstract void showInterstitial();
}
