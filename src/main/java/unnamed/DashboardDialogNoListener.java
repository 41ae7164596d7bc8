/*
 * Negative-button handler for a dashboard dialog; it records in the user session that the dialog
 * has been shown.
 */
package unnamed;

import android.content.DialogInterface;

import com.dorletra.activity.Main_Dashboard;

public class DashboardDialogNoListener implements DialogInterface.OnClickListener {
	final Main_Dashboard dashboard;
	public DashboardDialogNoListener(Main_Dashboard Main_Dashboard){
		dashboard=Main_Dashboard;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		dashboard.userSession.setDialogShown(true);
		
		
	}

}
