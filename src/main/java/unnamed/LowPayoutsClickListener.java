/*
 * Click handler that opens the Low_Payouts activity, using the dashboard's activity as the
 * Intent's context and starting it through the dashboard fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.UrlImages.Low_Payouts;
import com.dorletra.slidemenu.DashBoard;

public class LowPayoutsClickListener implements View.OnClickListener {
    final DashBoard dashboard;

    public LowPayoutsClickListener(DashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(dashboard.getActivity(), Low_Payouts.class);
        dashboard.startActivity(i);
    }
}
