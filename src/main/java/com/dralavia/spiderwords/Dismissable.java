package com.dralavia.spiderwords;

/**
 * The ads consent settings: isSettingsHidden tells whether the menu leaves their button out,
 * showSettings opens them.
 */
public interface Dismissable
{
	public boolean isSettingsHidden();
	public void 	showSettings();
}
