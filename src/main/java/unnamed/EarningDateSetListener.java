/*
 * Receives the date chosen in the picker and stores it on the Earning_type fragment with a
 * one-based month. It also writes it as a year-month-day string into both selectedCategory and the
 * date field.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dorletra.fragments.Earning_type;

public class EarningDateSetListener implements DatePickerDialog.OnDateSetListener {

    final Earning_type earningType;

    public EarningDateSetListener(Earning_type earningType) {
        this.earningType = earningType;
    }

    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        earningType.year = year;
        earningType.month = monthOfYear + 1;
        earningType.day = dayOfMonth;
        try {
            // The picker's month is zero-based; the field holds it plus one.
            int m = earningType.month;
            String mm, dd;
            // Months and days below 10 get a leading zero: monthOfYear 8 and day 5 give "09" and
            // "05".
            if (m < 10) {
                mm = "0" + m;
            } else {
                mm = String.valueOf(m);
            }
            if (earningType.day < 10) {
                dd = "0" + earningType.day;
            } else {
                dd = String.valueOf(earningType.day);
            }
            // selectedCategory is the value EarningReportClickListener sends as the date
            // parameter.
            earningType.selectedCategory = earningType.year + "-" + mm + "-" + dd;
            earningType.dateInput.setText(earningType.selectedCategory.trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
