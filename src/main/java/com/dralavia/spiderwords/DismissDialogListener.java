/*
 * Dialog button handler that closes its dialog on any button, with no other effect.
 */
package com.dralavia.spiderwords;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener{
	DismissDialogListener(ConsentDialogTask task){
		owner = task;
	}
	final ConsentDialogTask owner;
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
