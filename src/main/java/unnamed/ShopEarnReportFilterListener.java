/*
 * Opens the report filter screen, passing the current offer list and the report's present refer
 * id, level, offer type, dates and status as extras so the filter can start from them. The result
 * returns to the report through onActivityResult under request code 222, which the report must
 * match.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.activity.ShopReport_Filter;
import com.dorletra.activity.Shop_EarnReport;

public class ShopEarnReportFilterListener implements View.OnClickListener {

    final Shop_EarnReport report;

    public ShopEarnReportFilterListener(Shop_EarnReport report) {
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        Intent p = new Intent(report, ShopReport_Filter.class);
        p.putParcelableArrayListExtra("offernameList", report.offers);
        p.putExtra("refer_id", report.referId);
        p.putExtra("level", report.level);
        p.putExtra("offer_type", report.offerType);
        p.putExtra("from_date", report.fromDate);
        p.putExtra("to_date", report.toDate);
        p.putExtra("status", report.status);

        report.startActivityForResult(p, 222);
    }

}
