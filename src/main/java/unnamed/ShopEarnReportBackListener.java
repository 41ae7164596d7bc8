/*
 * Click handler that hands a tap on the earnings report's back control to the activity's own
 * back-press handling.
 */
package unnamed;

import android.view.View;

import com.dorletra.activity.Shop_EarnReport;

public class ShopEarnReportBackListener implements View.OnClickListener {

    final Shop_EarnReport report;

    public ShopEarnReportBackListener(Shop_EarnReport report) {
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        report.onBackPressed();
    }

}
