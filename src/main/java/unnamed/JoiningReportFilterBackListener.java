/*
 * Click handler for the back control of the JoiningReport_Filter screen; it runs that activity's
 * back handling, the same as the system back key.
 */
package unnamed;

import android.view.View;

import com.dorletra.activity.JoiningReport_Filter;

public class JoiningReportFilterBackListener implements View.OnClickListener {

	final JoiningReport_Filter activity;
	
	public JoiningReportFilterBackListener(
			final JoiningReport_Filter activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}

}
