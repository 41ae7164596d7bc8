package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "Yes" of the dashboard's update dialog: opens this app's store page.
 */
public class UpdateYesListener implements DialogInterface.OnClickListener {
	final AppOpenTask2 task;

	public UpdateYesListener(AppOpenTask2 task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String appPackageName = task.dashboard.getActivity().getPackageName();
		try {
			task.dashboard.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
		} catch (ActivityNotFoundException anfe) {
			task.dashboard.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
		}
	}
}
