/*
 * Click handler that runs the Invoice activity's back handling, the same as the system back key.
 */
package unnamed;

import android.view.View;

import com.dorletra.activity.Invoice;

public class InvoiceBackListener implements View.OnClickListener {

	final Invoice activity;
	
	public InvoiceBackListener(Invoice activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
