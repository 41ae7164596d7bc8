/*
 * Shows a non-cancellable dialog explaining what a PAN number is when the bound view on the
 * RequestBank screen is clicked. The dialog closes only through its Ok button, which is wired to
 * PanInfoDismissListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dorletra.redeemvia.RequestBank;

public class PanInfoListener implements View.OnClickListener {
	final RequestBank activity;
	
	public PanInfoListener(RequestBank b) {
		this.activity = b;
	}
	
	@Override
	public void onClick(View v) {
		AlertDialog.Builder ab = new AlertDialog.Builder(this.activity);
		ab.setMessage("PAN, or permanent account number, is a unique 10-digit alphanumeric identity allotted to each taxpayer by the Income Tax Department ")
					  .setCancelable(false)
					  .setPositiveButton("Ok", new PanInfoDismissListener(this));
		AlertDialog alert = ab.create();
		alert.setTitle("PAN Number");
		alert.show();
	}
}
