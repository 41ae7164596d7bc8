/*
 * OK-button handler for the how-to-invite dialog on InviteEarn; it closes that dialog with cancel,
 * whatever button id it receives.
 */
package unnamed;

import android.content.DialogInterface;

class InviteEarnHowOkListener implements DialogInterface.OnClickListener {
	final InviteEarnHowListener listener;
	InviteEarnHowOkListener(InviteEarnHowListener listener)
	{
		this.listener = listener;
	}
	public void onClick(DialogInterface dialog,int id) {
		// if this button is clicked, close
		
		dialog.cancel();
	}
}
