/*
 * CountdownTask calls this on each tick with endTime minus the current counter.
 */
package com.dralavia.spiderwords.weekly;

public interface TickListener {
	public void onTick(long remainingTime);
}
