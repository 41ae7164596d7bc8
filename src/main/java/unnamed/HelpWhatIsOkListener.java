/*
 * OK-button handler for the description dialog; it closes that dialog with cancel, whatever button
 * id it receives.
 */
package unnamed;

import android.content.DialogInterface;

class HelpWhatIsOkListener implements DialogInterface.OnClickListener {
	final HelpWhatIsListener listener;
	HelpWhatIsOkListener(HelpWhatIsListener listener)
	{
		this.listener = listener;
	}
	public void onClick(DialogInterface dialog,int id) {
		// if this button is clicked, close
		
		dialog.cancel();
	}
}
