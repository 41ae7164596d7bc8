/*
 * OK-button handler for the troubleshooting dialog; it closes that dialog with cancel, whatever
 * button id it receives.
 */
package unnamed;

import android.content.DialogInterface;

class HelpProblemsDialogOkListener implements DialogInterface.OnClickListener {
	final HelpProblemsDialogListener listener;
	HelpProblemsDialogOkListener(HelpProblemsDialogListener listener)
	{
		this.listener = listener;
	}
	public void onClick(DialogInterface dialog,int id) {
		// if this button is clicked, close
		
		dialog.cancel();
	}
}
