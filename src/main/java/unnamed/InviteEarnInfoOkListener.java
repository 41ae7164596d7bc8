/*
 * OK-button handler for the Invite & Earn image dialog; it closes that dialog with cancel,
 * whatever button id it receives.
 */
package unnamed;

import android.content.DialogInterface;

class InviteEarnInfoOkListener implements DialogInterface.OnClickListener 
{
	final InviteEarnInfoListener listener;
	InviteEarnInfoOkListener(InviteEarnInfoListener listener)
	{
		this.listener = listener;
	}
	public void onClick(DialogInterface dialog,int id) {
		// if this button is clicked, close
		
		dialog.cancel();
	}
}
