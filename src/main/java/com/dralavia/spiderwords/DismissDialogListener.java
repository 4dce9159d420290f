package com.dralavia.spiderwords;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener{
	DismissDialogListener(ConsentDialogTask activity){
		owner = activity;
	}
	final ConsentDialogTask owner;
	public void onClick(DialogInterface dialog, int which)
	{
		// Dismisses the dialog whichever button was pressed.
		dialog.dismiss();
	}
}
