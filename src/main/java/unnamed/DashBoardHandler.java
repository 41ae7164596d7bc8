/*
 * Handler for the dashboard that reacts to message code 0x01 by building the country adapter and
 * attaching it to the country list.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.dorletra.slidemenu.DashBoard;

public class DashBoardHandler extends Handler {
    final DashBoard dashboard;

    public DashBoardHandler(DashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void handleMessage(Message m) {
        if (m.what == 0x01) {
            DetailListAdapter adapter = dashboard.createCountryAdapter();
            // A null adapter leaves the list's current adapter in place, and any other message
            // code is ignored.
            if (adapter != null) {
                dashboard.countryList.setAdapter(adapter);
            }
        }
    }
}
