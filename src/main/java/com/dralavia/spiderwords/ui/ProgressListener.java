/*
 * Callback held in ProgressBar.listener; ProgressStepRunnable calls onComplete for cell index 0
 * only.
 */
package com.dralavia.spiderwords.ui;

public interface ProgressListener {
	public abstract void onComplete();
}
