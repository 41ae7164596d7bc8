/*
 * Click handler that opens the Shop_EarnReport screen, starting the intent on the panel's activity
 * rather than on the panel.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.activity.Shop_EarnReport;
import com.dorletra.activity.ShopingPanel;

public class OpenEarnReportClickListener implements View.OnClickListener {

    final ShopingPanel panel;

    public OpenEarnReportClickListener(ShopingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(panel.getActivity(), Shop_EarnReport.class);
        panel.getActivity().startActivity(intent);
    }
}
