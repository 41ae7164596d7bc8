package unnamed;

import android.content.DialogInterface;

/**
 * "Later" of the dashboard's update dialog: closes it and the dashboard stays.
 */
public class UpdateLaterListener implements DialogInterface.OnClickListener {
	final AppOpenTask2 task;

	public UpdateLaterListener(AppOpenTask2 task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
