/*
 * Before asking RequestBank to validate the form, writes N into the city field when it is empty or
 * blank, so validation sees a non-empty city.
 */
package unnamed;

import android.view.View;

import com.dorletra.redeemvia.RequestBank;

public class BankSubmitListener implements View.OnClickListener {
	final RequestBank activity;
	
	public BankSubmitListener(RequestBank b) {
		this.activity = b;
	}
	
	@Override
	public void onClick(View v) {
		String cs = this.activity.cityField.getText().toString().trim();
		if (cs.equals("")) {
			this.activity.cityField.setText("N");
		}
		this.activity.validateForm();
	}
}
