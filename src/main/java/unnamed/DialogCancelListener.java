/*
 * Dialog button handler that cancels the dialog its button belongs to, whichever button index
 * arrives.
 */
package unnamed;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener{
	
	final InfoDialogClickListener info;
	
	DialogCancelListener(InfoDialogClickListener info){
		this.info =info;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();	
	}
}
