package com.dralavia.spiderwords.weekly;

import com.badlogic.gdx.utils.P;

class CountdownTask extends P.a_2 {
	final WeeklyCountdown owner; 
	final long startTime; 
	
	CountdownTask(WeeklyCountdown owner, long startTime) {
		this.owner = owner; this.startTime = startTime;
	}
	
	@Override 
	public void run() {
		if (owner.listener != null) {
			// startTime holds the end timestamp from WeeklyCountdown.start, so this is end minus
			// counter.
			long currentDuration = (startTime - owner.remaining);
			owner.listener.onTick(currentDuration);
		}
		// The counter advances even when no listener is set.
		owner.remaining++;
	}
}
