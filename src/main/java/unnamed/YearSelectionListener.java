/*
 * Spinner listener that stores the chosen year on the approval report screen as the selected
 * item's text, which ApprovalReportSearchListener then sends together with the month.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dorletra.activity.ApprovalReport;

public class YearSelectionListener implements AdapterView.OnItemSelectedListener {
    final ApprovalReport report;

    public YearSelectionListener(ApprovalReport report) {
        this.report = report;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        report.selectedYear = parent.getSelectedItem().toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
