/*
 * Click handler that opens the ApprovalReport screen with an explicit intent built from the
 * panel's activity and started through the panel itself.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.activity.ApprovalReport;
import com.dorletra.activity.ShopingPanel;

public class OpenApprovalReportClickListener implements View.OnClickListener {

    final ShopingPanel panel;

    public OpenApprovalReportClickListener(ShopingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(panel.getActivity(), ApprovalReport.class);
        panel.startActivity(intent);
    }
}
