/*
 * Click handler that starts an ApprovalReportLoader for the month and year last chosen on the
 * report screen, or shows a no-connection dialog when the device is offline.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.dorletra.activity.ApprovalReport;

public class ApprovalReportSearchListener implements View.OnClickListener {
    final ApprovalReport report;

    public ApprovalReportSearchListener(ApprovalReport report) {
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isNetworkConnected((Context) report)) {
            try {
                // A new loader is made on each click, since an AsyncTask instance can execute only
                // once.
                new ApprovalReportLoader(report).execute(new String[]{report.selectedMonth,
                        report.selectedYear});
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AppUtils.showNoConnectionDialog(report);
        }
    }
}
