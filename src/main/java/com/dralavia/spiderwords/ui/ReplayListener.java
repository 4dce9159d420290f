package com.dralavia.spiderwords.ui;

class ReplayListener implements ProgressListener {
	
	final PackCompleteScreen owner;
	
	ReplayListener(PackCompleteScreen pack) {
		this.owner = pack;
	}

	@Override
	public void onComplete() {
		// The web explodes as the coin animation starts.
		owner.rewardBox.triggerExplosion();
		owner.startCoinsAnimation();
	}
	
}
