/*
 * ProgressBar appends one to each animated cell's action; only index 0, the first cell of a run,
 * notifies a non-null listener.
 */
package com.dralavia.spiderwords.ui;

class ProgressStepRunnable implements Runnable {
	
	final ProgressBar owner;
	
	final int index;
	
	ProgressStepRunnable(ProgressBar owner, int cellIndex) {
		this.owner = owner;
		this.index = cellIndex;
	}

	@Override
	public void run() {
		ProgressListener listener = owner.listener;
		
		if(listener != null && index == 0){
			listener.onComplete();
		}
	}
}
