/*
 * Spinner listener that stores the chosen month on the approval report screen as a 1-based number
 * string, e.g. position 0 becomes "1" and position 11 becomes "12".
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dorletra.activity.ApprovalReport;

public class MonthSelectionListener implements AdapterView.OnItemSelectedListener {
    final ApprovalReport report;

    public MonthSelectionListener(ApprovalReport report) {
        this.report = report;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        report.selectedMonth = String.valueOf(position + 1);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
