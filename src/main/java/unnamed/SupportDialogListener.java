/*
 * Closes the support dialog when its button is pressed; the button index is not checked.
 */
package unnamed;

import android.content.DialogInterface;

class SupportDialogListener implements DialogInterface.OnClickListener
{
	final SupportClickListener owner;

	SupportDialogListener(SupportClickListener supportClickListener)
	{
		owner = supportClickListener;
	}

	public void onClick(DialogInterface dialog, int button)
	{
		dialog.cancel();
	}
}
