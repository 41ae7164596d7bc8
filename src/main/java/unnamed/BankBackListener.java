/*
 * Passes a click on the bound view to the RequestBank screen's back handling, as if the back key
 * had been pressed.
 */
package unnamed;

import android.view.View;

import com.dorletra.redeemvia.RequestBank;

public class BankBackListener implements View.OnClickListener {
	final RequestBank activity;
	
	public BankBackListener(RequestBank b) {
		this.activity = b;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.onBackPressed();
	}
}
