/*
 * Callback holding its own button: an unavailable ad swaps that button's image to the pressed
 * free-coins frame, while onAdReady does nothing, so no ad is shown from here.
 */
package com.dralavia.spiderwords.ui;

import com.dralavia.spiderwords.PictureManager;
import com.dralavia.spiderwords.RewardCallback;

class WatchAdButtonListener implements RewardCallback {
	
	final PackCompleteScreen owner;
	
	final c.b.a.h.a.b.b_2 button;
	
	WatchAdButtonListener(PackCompleteScreen parent, c.b.a.h.a.b.b_2 button) {
		this.owner = parent;
		this.button = button;
	}

	@Override
	public void onAdUnavailable() {
		button.ga().a = PictureManager.getInstance().getFrame("watch_to_get_free_coins_pressed");
	}

	@Override
	public void onAdReady() {
		
	}
}
