/*
 * Dialog button handler that, on any button, resets ad consent for the activity held by its
 * ConsentDialogTask.
 */
package com.dralavia.spiderwords;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener{
	ConfirmDialogListener(ConsentDialogTask task){
		owner = task;
	}
	final ConsentDialogTask owner;
	public void onClick(DialogInterface dialog, int which)
	{
		AdsConsentManager.resetConsent(owner.activity);
	}
}
