/*
 * OK-button handler for the how-to-invite dialog on InviteDetails; it closes that dialog with
 * cancel, whatever button id it receives.
 */
package unnamed;

import android.content.DialogInterface;

class InviteDetailsHowOkListener implements DialogInterface.OnClickListener {
	final InviteDetailsHowListener listener;
	InviteDetailsHowOkListener(InviteDetailsHowListener listener)
	{
		this.listener = listener;
	}
	public void onClick(DialogInterface dialog,int id) {
		// if this button is clicked, close
		
		dialog.cancel();
	}
}
