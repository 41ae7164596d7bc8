/*
 * Click handler that shows a newly built TransactionPsswd fragment through AppUtils.showFragment,
 * using the constructor where the guru10 menu entry uses newInstance.
 */
package unnamed;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dorletra.activity.Main_Dashboard;
import com.dorletra.registration.TransactionPsswd;

public class MainDashboardTransPwdListener implements View.OnClickListener {
	final Main_Dashboard dashboard;
	public MainDashboardTransPwdListener(Main_Dashboard Main_Dashboard){
		dashboard= Main_Dashboard;
	}
	@Override
	public void onClick(View v) {
		 TransactionPsswd passwd = new TransactionPsswd();
     		AppUtils.showFragment((AppCompatActivity) dashboard.getActivity(), passwd, 0);	}

}
