/*
 * Click handler that starts Champ_pro_Activity from the dashboard's activity with a plain intent
 * carrying no extras, without finishing the dashboard.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.activity.Champ_pro_Activity;
import com.dorletra.activity.Main_Dashboard;

public class ProActivityClickListener implements View.OnClickListener {
	final Main_Dashboard dashboard;
	public ProActivityClickListener(Main_Dashboard Main_Dashboard){
		dashboard=Main_Dashboard;
	}
	@Override
	public void onClick(View v) {
		Intent pro = new Intent(dashboard.getActivity(), Champ_pro_Activity.class);
	  dashboard.startActivity(pro);	}
	

}
