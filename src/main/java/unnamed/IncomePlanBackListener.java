/*
 * Back button for the IncomePlan screen: a click reaches the host through getActivity() and runs
 * its back handling.
 */
package unnamed;

import android.view.View;

import com.dorletra.fragments.IncomePlan;

public class IncomePlanBackListener implements View.OnClickListener {

	final IncomePlan activity;
	
	public IncomePlanBackListener(IncomePlan activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.getActivity().onBackPressed();
	}

}
