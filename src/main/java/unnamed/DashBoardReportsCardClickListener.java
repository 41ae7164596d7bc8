/*
 * Click listener holding a dashboard reference. Its onClick does nothing, so clicks on its view
 * have no effect.
 */
package unnamed;

import android.view.View;

import com.dorletra.slidemenu.DashBoard;

public class DashBoardReportsCardClickListener implements View.OnClickListener {
    final DashBoard dashboard;

    public DashBoardReportsCardClickListener(DashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {

    }
}
