/*
 * OK button of the dialog shown for result codes 001 to 005: it dismisses the dialog and closes
 * the task's invoice screen.
 */
package unnamed;

import android.content.DialogInterface;

class InvoiceErrorFinishListener implements DialogInterface.OnClickListener {
	
	final InvoiceLoadTask invoiceTask;
	
	InvoiceErrorFinishListener(final InvoiceLoadTask invoiceTask) {
		this.invoiceTask = invoiceTask;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		invoiceTask.activity.finish();
	}
}
