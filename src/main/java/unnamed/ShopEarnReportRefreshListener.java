/*
 * Loads another page of the earnings report. It marks the report as loading, derives the page from
 * the rows already held, and starts a ShoppingLoadTask with the report's filter values.
 */
package unnamed;

import android.view.View;

import com.dorletra.activity.Shop_EarnReport;

public class ShopEarnReportRefreshListener implements View.OnClickListener {

    final Shop_EarnReport report;

    public ShopEarnReportRefreshListener(Shop_EarnReport report) {
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        report.isLoading = true;
        if (report.reports != null) {
            // With 20 rows held, page becomes 21 and is sent as the request's limit. isLoading
            // makes showShoppings append to the existing rows instead of replacing them.
            report.page = report.reports.size() + 1;
        } else {
            report.page = 0;
        }

        try {
            new ShoppingLoadTask(report).execute(new String[]{
                    report.referId,
                    report.fromDate,
                    report.toDate,
                    report.level,
                    report.offerType
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
