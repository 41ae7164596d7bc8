package unnamed;

import android.content.DialogInterface;

/**
 * Neutral button of the network contact dialog. It closes the dialog without calling or saving.
 */
class CancelDialogClickListener implements DialogInterface.OnClickListener {
	final NetworkItemLongClickListener listener;

	CancelDialogClickListener(NetworkItemLongClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
