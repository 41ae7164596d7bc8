/*
 * Click handler that opens a fixed web address in whichever app handles ACTION_VIEW, starting it
 * through the dashboard fragment.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorletra.slidemenu.DashBoard;

public class DashBoardWebsiteListener implements View.OnClickListener {
    final DashBoard dashboard;

    public DashBoardWebsiteListener(DashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        // If startActivity throws, for example when no app can view the address, the exception is
        // printed and the click is otherwise ignored.
        try {
            dashboard.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("http://developer.example")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
