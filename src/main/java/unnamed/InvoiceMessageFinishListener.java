/*
 * OK button of the dialog shown for result code N: it dismisses the dialog, then finishes the
 * Invoice activity the load task was made for.
 */
package unnamed;

import android.content.DialogInterface;

class InvoiceMessageFinishListener implements DialogInterface.OnClickListener {
	
	final InvoiceLoadTask invoiceTask;
	
	InvoiceMessageFinishListener(final InvoiceLoadTask invoiceTask) {
		this.invoiceTask = invoiceTask;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		invoiceTask.activity.finish();
	}
}
