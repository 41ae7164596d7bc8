/*
 * Dialog button handler that finishes the dashboard's activity; DashboardUserInfoTask attaches it
 * to the blocking dialog shown for a refer id beginning with "D".
 */
package unnamed;

import android.content.DialogInterface;

class DashboardFinishListener implements DialogInterface.OnClickListener {
	final DashboardUserInfoTask task;
	DashboardFinishListener(DashboardUserInfoTask dashboardUserInfoTask) {
		task=dashboardUserInfoTask;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
	  task.dashboard.getActivity().finish();
		
	}
	}
