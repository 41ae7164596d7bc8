/*
 * Dismisses the dialog it was built with when its button is clicked; the outer listener reference
 * is stored but not read here.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	final PayoutRechargeSubmitListener outer;
	final Dialog dialog;
	
	DismissDialogListener(PayoutRechargeSubmitListener rcl, Dialog d) {
		this.outer = rcl;
		this.dialog = d;
	}
	
	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
}
