/*
 * Click handler that shows a new DashBoard through AppUtils.showFragment. The panel's activity is
 * cast to AppCompatActivity, so it must be one.
 */
package unnamed;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dorletra.activity.ShopingPanel;
import com.dorletra.slidemenu.DashBoard;

public class OpenSlideDashboardClickListener implements View.OnClickListener {

    final ShopingPanel panel;

    public OpenSlideDashboardClickListener(ShopingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        AppUtils.showFragment((AppCompatActivity) panel.getActivity(), new DashBoard(), 0);
    }
}
