/*
 * Ok handler for the Decline Challenge dialog; it cancels the dialog and does nothing with the
 * stored outer listener.
 */
package unnamed;

import android.content.DialogInterface;

class DeclineChallengeDialogListener implements DialogInterface.OnClickListener {
	final DeclineChallengeClickListener outer;
	
	DeclineChallengeDialogListener(DeclineChallengeClickListener outer) {
		this.outer = outer;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
