/*
 * Dialog button handler that only dismisses the dialog and leaves every field of the
 * JoiningReport_Filter screen unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import com.dorletra.activity.JoiningReport_Filter;

public class JoiningReportFilterCancelListener implements DialogInterface.OnClickListener {

	final JoiningReport_Filter filter;

	public JoiningReportFilterCancelListener(JoiningReport_Filter filter) {
		this.filter = filter;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
