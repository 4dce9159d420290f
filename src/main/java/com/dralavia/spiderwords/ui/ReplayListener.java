package com.dralavia.spiderwords.ui;

class ReplayListener implements ProgressListener {
	
	final PackCompleteScreen owner;
	
	ReplayListener(PackCompleteScreen pack) {
		this.owner = pack;
	}

	@Override
	public void onComplete() {
		// Frames are prepared before the coin animation starts.
		owner.rewardBox.prepareFrames();
		owner.startCoinsAnimation();
	}
	
}
