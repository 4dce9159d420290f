/*
 * Handles the free-coins button: after the superclass handling in b, it registers a new
 * RewardButtonListener as the rewarded-ads callback, passing itself so that callback can reach
 * button.
 */
package com.dralavia.spiderwords.ui;

import com.dralavia.spiderwords.manager.ScreenManager;

class FreeCoinsClickListener extends c.b.a.h.a.c.f_2 {
	
	final PackCompleteScreen owner;
	
	final c.b.a.h.a.b.b_2 button;
	
	FreeCoinsClickListener(PackCompleteScreen parent, c.b.a.h.a.b.b_2 button) {
		this.owner = parent;
		this.button = button;
	}

	@Override
	public void b(c.b.a.h.a.f_2 event, float x, float y) {
		super.b(event, x, y);
		ScreenManager.getInstance().getGame().getRewardedAds().setRewardCallback(new RewardButtonListener(this));
	}
}
