/*
 * Cancels the Paypal help dialog when its Ok button is tapped; the parent reference is stored but
 * not read in this class.
 */
package unnamed;

import android.content.DialogInterface;

class PaypalInfoDismissListener implements DialogInterface.OnClickListener {
	final PaypalInfoListener parent;
	
	PaypalInfoDismissListener(PaypalInfoListener pil) {
		this.parent = pil;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
