/*
 * Click handler that opens the NewClass activity, using the dashboard's activity as the Intent's
 * context and starting it through the dashboard fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.UrlImages.NewClass;
import com.dorletra.slidemenu.DashBoard;

public class NewClassClickListener implements View.OnClickListener {
    final DashBoard dashboard;

    public NewClassClickListener(DashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(dashboard.getActivity(), NewClass.class);
        dashboard.startActivity(i);
    }
}
