/*
 * Click handler that empties the dashboard's labels, values and keys lists and then opens its
 * country dialog.
 */
package unnamed;

import android.view.View;

import com.dorletra.slidemenu.DashBoard;

public class ClearListsClickListener implements View.OnClickListener {
    final DashBoard dashboard;

    public ClearListsClickListener(DashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        dashboard.labels.clear();
        dashboard.values.clear();
        dashboard.keys.clear();
        // The dialog is shown only after all three lists are empty.
        dashboard.showCountryDialog();
    }
}
