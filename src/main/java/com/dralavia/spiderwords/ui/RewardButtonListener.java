/*
 * Callback FreeCoinsClickListener registers with the rewarded ads: a ready ad is shown at once,
 * and an unavailable one swaps the owner's button image to the pressed free-coins frame.
 */
package com.dralavia.spiderwords.ui;

import com.dralavia.spiderwords.PictureManager;
import com.dralavia.spiderwords.RewardCallback;
import com.dralavia.spiderwords.manager.ScreenManager;

class RewardButtonListener implements RewardCallback {
	
	final FreeCoinsClickListener owner;
	
	RewardButtonListener(FreeCoinsClickListener parent) {
		this.owner = parent;
	}

	@Override
	public void onAdReady() {
		ScreenManager.getInstance().getGame().getRewardedAds().showRewardedAd();
	}

	@Override
	public void onAdUnavailable() {
		owner.button.ga().a = PictureManager.getInstance().getFrame("watch_to_get_free_coins_pressed");
	}
}
