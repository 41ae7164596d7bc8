/*
 * Handles the recharge submit button on the PayoutRecharge fragment. When the fragment's dbHelper
 * allows a recharge, it starts a PayoutRechargeTask with three trimmed values from the form.
 * Otherwise it shows a title-less dialog built from cancel_pending_layout, with cancelling and
 * outside taps disabled, so the yes_btn2 button is the only way to close it.
 */
package unnamed;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.dorletra.R;
import com.dorletra.redeemvia.PayoutRecharge;

public class PayoutRechargeSubmitListener implements View.OnClickListener {
	final PayoutRecharge recharge;
	final LayoutInflater inflater;
	
	public PayoutRechargeSubmitListener(PayoutRecharge r, LayoutInflater l) {
		this.recharge = r;
		this.inflater = l;
	}
	
	@Override
	public void onClick(View v) {
		boolean canRecharge = this.recharge.dbHelper.canRecharge();
		if (canRecharge) {
			// A new task is created on every click because an AsyncTask instance can be executed
			// only once.
			PayoutRechargeTask rc = new PayoutRechargeTask(this.recharge);
			// PayoutRechargeTask reads these by position as productid, countryid and providerid.
			rc.execute(new String[] { this.recharge.operatorText.getText().toString().trim(), 
			        this.recharge.countryText.getText().toString().trim(), 
			        this.recharge.operatorText.getText().toString().trim() });
		} else {
			Dialog dialog = new Dialog(this.recharge.getActivity());
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			View layout = this.inflater.inflate(R.layout.cancel_pending_layout, null);
			dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			dialog.setContentView(layout);
			Button btn = (Button) layout.findViewById(R.id.yes_btn2);
			// DismissDialogListener holds this dialog; without it nothing could close the dialog,
			// since cancelling is off.
			btn.setOnClickListener(new DismissDialogListener(this, dialog));
			dialog.show();
		}
	}
}
