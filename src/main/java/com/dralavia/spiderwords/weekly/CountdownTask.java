package com.dralavia.spiderwords.weekly;

import com.badlogic.gdx.utils.P;

class CountdownTask extends P.a_2 {
	final WeeklyCountdown owner; 
	final long endTime; 
	
	CountdownTask(WeeklyCountdown owner, long endTime) {
		this.owner = owner; this.endTime = endTime;
	}
	
	@Override 
	public void run() {
		if (owner.listener != null) {
			// This is the end timestamp from WeeklyCountdown.start minus the counter.
			long remainingTime = (endTime - owner.currentTime);
			owner.listener.onTick(remainingTime);
		}
		// The counter advances even when no listener is set.
		owner.currentTime++;
	}
}
