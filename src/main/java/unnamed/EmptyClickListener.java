/*
 * Click listener holding a dashboard reference. Its onClick does nothing when the view is clicked.
 */
package unnamed;

import android.view.View;

import com.dorletra.slidemenu.DashBoard;

public class EmptyClickListener implements View.OnClickListener {
    final DashBoard dashboard;

    public EmptyClickListener(DashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {

    }
}
