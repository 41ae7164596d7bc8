/*
 * Ad callbacks for the dashboard. Once an ad has loaded, the dashboard is passed to
 * DashBoard.displayAd, and closing an ad does nothing.
 */
package unnamed;

import com.dorletra.slidemenu.DashBoard;
import com.google.android.gms.ads.AdListener;

public class DashBoardAdListener extends AdListener {
    final DashBoard dashboard;

    public DashBoardAdListener(DashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        DashBoard.displayAd(dashboard);

    }
}
