/*
 * Starts the Invoice activity from the RequestBank screen. It passes the month from
 * RequestBank.getCurrentMonth and the screen's pass value as the month and pass extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.activity.Invoice;
import com.dorletra.redeemvia.RequestBank;

public class InvoiceClickListener implements View.OnClickListener {
	final RequestBank activity;
	
	public InvoiceClickListener(RequestBank b) {
		this.activity = b;
	}
	
	@Override
	public void onClick(View v) {
		Intent i = new Intent(this.activity, Invoice.class);
		i.putExtra("month", RequestBank.getCurrentMonth(this.activity));
		i.putExtra("pass", this.activity.pass);
		this.activity.startActivity(i);
	}
}
