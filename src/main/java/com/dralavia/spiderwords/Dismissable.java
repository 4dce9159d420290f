package com.dralavia.spiderwords;

/**
 * Implemented by things that report readiness through isReady and can be dismissed.
 */
public interface Dismissable
{
	public boolean isReady();
	public void 	dismiss();
}
