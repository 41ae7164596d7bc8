/*
 * Click handler that shows a new NewNetwork fragment through AppUtils.showFragment, passing 0 as
 * the last argument.
 */
package unnamed;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dorletra.slidemenu.DashBoard;
import com.dorletra.slidemenu.NewNetwork;

public class NewNetworkClickListener implements View.OnClickListener {
    final DashBoard dashboard;

    public NewNetworkClickListener(DashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        // The cast requires an AppCompatActivity host; any other host throws ClassCastException.
        AppUtils.showFragment((AppCompatActivity) dashboard.getActivity(), new NewNetwork(), 0);
    }
}
