/*
 * Click handler that shows a newly built DashBoard fragment in the dashboard's activity through
 * AppUtils.showFragment, creating a fresh instance on every click.
 */
package unnamed;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dorletra.activity.Main_Dashboard;
import com.dorletra.slidemenu.DashBoard;

public class MainDashboardDashBoardListener implements View.OnClickListener {
	final Main_Dashboard dashboard;
	public MainDashboardDashBoardListener(Main_Dashboard Main_Dashboard){
		dashboard=Main_Dashboard;
	}

	@Override
	public void onClick(View v) {
		   DashBoard board = new DashBoard();
			AppUtils.showFragment((AppCompatActivity) dashboard.getActivity(), board, 0);
	}

}
