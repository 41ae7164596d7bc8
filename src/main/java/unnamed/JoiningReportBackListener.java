/*
 * Click handler for the back control of the JoiningReport screen; it runs the activity's own back
 * handling, as the system back key would.
 */
package unnamed;

import android.view.View;

import com.dorletra.activity.JoiningReport;

public class JoiningReportBackListener implements View.OnClickListener {

	final JoiningReport activity;

	public JoiningReportBackListener(final JoiningReport activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
