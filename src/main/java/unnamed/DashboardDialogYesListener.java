/*
 * Positive-button handler for a dashboard dialog; like the negative handler, it only records in
 * the user session that the dialog was shown.
 */
package unnamed;

import android.content.DialogInterface;

import com.dorletra.activity.Main_Dashboard;

public class DashboardDialogYesListener implements DialogInterface.OnClickListener {
	final Main_Dashboard dashboard;
	public DashboardDialogYesListener(Main_Dashboard Main_Dashboard){
		dashboard=Main_Dashboard;
	}
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		dashboard.userSession.setDialogShown(true);
		
	}

}
