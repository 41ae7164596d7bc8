/*
 * Click handler that makes a tapped view act like the system back key on the approval report
 * screen.
 */
package unnamed;

import android.view.View;

import com.dorletra.activity.ApprovalReport;

public class ApprovalReportBackListener implements View.OnClickListener {
    final ApprovalReport report;

    public ApprovalReportBackListener(ApprovalReport report) {
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        report.onBackPressed();
    }
}
