/*
 * Click handler that shows a new Main_Dashboard through AppUtils.showFragment. It casts the
 * panel's activity to AppCompatActivity, so the activity must be one.
 */
package unnamed;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dorletra.activity.Main_Dashboard;
import com.dorletra.activity.ShopingPanel;

public class OpenDashboardClickListener implements View.OnClickListener {

    final ShopingPanel panel;

    public OpenDashboardClickListener(ShopingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        AppUtils.showFragment((AppCompatActivity) panel.getActivity(), new Main_Dashboard(), 0);
    }
}
