/*
 * Scroll listener that enables the dashboard's refresh layout only while its scroll view is at the
 * top.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.dorletra.slidemenu.DashBoard;

public class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    final DashBoard dashboard;

    public ScrollChangedListener(DashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onScrollChanged() {
        // For example, scrollY 0 enables refresh, while any scrollY of 1 or more disables it. This
        // is checked again on every scroll change.
        if (dashboard.scrollView.getScrollY() == 0)
            DashBoard.getRefreshLayout(dashboard).setEnabled(true);
        else
            DashBoard.getRefreshLayout(dashboard).setEnabled(false);
        dashboard.scrollView.getRootView();
    }
}
