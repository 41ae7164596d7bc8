package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.dorletra.activity.JoiningReport_Filter;

public class JoiningReportFilterOrderListener implements DialogInterface.OnClickListener {

	final JoiningReport_Filter filter;


	public JoiningReportFilterOrderListener(final JoiningReport_Filter filter) {
		this.filter = filter;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// Index 0 sets levelIdValue back to "" (all levels); other picks store the index as text,
		// e.g. the third item gives "2". The label is always updated.
		if (which > 0)
			filter.levelIdValue = String.valueOf(which);
		else
			filter.levelIdValue = "";
		filter.levelText.setText(filter.levelOptions.get(which));
		filter.levelText.setVisibility(View.VISIBLE);
		dialog.dismiss();
	}
}
