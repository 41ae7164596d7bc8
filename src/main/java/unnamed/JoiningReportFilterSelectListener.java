/*
 * Dialog item handler for the sort choice: the picked index selects a label from statusOptions,
 * which orderText shows before the dialog closes.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.dorletra.activity.JoiningReport_Filter;

public class JoiningReportFilterSelectListener implements DialogInterface.OnClickListener {

	final JoiningReport_Filter filter;

	
	
	public JoiningReportFilterSelectListener(
			final JoiningReport_Filter filter) {
		this.filter = filter;
	}



	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		filter.orderText.setText(filter.statusOptions.get(which));
		filter.orderText.setVisibility(View.VISIBLE);
		dialog.dismiss();
	}
}
