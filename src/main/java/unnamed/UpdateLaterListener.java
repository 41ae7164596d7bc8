package unnamed;

import android.content.DialogInterface;

/**
 * "Later" of the dashboard's update dialog: closes it and the dashboard stays.
 */
public class UpdateLaterListener implements DialogInterface.OnClickListener {
	final DashboardAppOpenTask task;

	public UpdateLaterListener(DashboardAppOpenTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
