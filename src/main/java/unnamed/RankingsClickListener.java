/*
 * Click handler that shows a new Rankings fragment through AppUtils.showFragment, passing 0 as the
 * last argument.
 */
package unnamed;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dorletra.slidemenu.DashBoard;
import com.dorletra.slidemenu.Rankings;

public class RankingsClickListener implements View.OnClickListener {
    final DashBoard dashboard;

    public RankingsClickListener(DashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        // The cast requires an AppCompatActivity host; any other host throws ClassCastException.
        AppUtils.showFragment((AppCompatActivity) dashboard.getActivity(), new Rankings(), 0);
    }
}
