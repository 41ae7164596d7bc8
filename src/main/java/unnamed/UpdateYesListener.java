package unnamed;

import android.content.DialogInterface;

/**
 * "Yes" of the dashboard's update dialog: opens this app's store page.
 */
public class UpdateYesListener implements DialogInterface.OnClickListener {
	final DashboardAppOpenTask task;

	public UpdateYesListener(DashboardAppOpenTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppUtils.openStorePage(task.dashboard.getActivity());
	}
}
