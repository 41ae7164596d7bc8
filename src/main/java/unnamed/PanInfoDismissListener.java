/*
 * Cancels the PAN-info dialog when its Ok button is tapped; the parent reference is stored but not
 * read in this class.
 */
package unnamed;

import android.content.DialogInterface;

class PanInfoDismissListener implements DialogInterface.OnClickListener {
	final PanInfoListener parent;
	
	PanInfoDismissListener(PanInfoListener pil) {
		this.parent = pil;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int arg1) {
		dialog.cancel();
	}
}
