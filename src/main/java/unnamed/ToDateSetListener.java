/*
 * Handles a date picked for the filter's end date. It stores the raw picker values on the filter
 * screen, writes a zero-padded year-month-day string into the to-date field, and parses it into
 * filter.toDate. When a from date is shown, it checks that the from date does not fall after the
 * new to date.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import com.dorletra.activity.ShopReport_Filter;

public class ToDateSetListener implements DatePickerDialog.OnDateSetListener {

    final ShopReport_Filter filter;

    public ToDateSetListener(ShopReport_Filter filter) {
        this.filter = filter;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        filter.selectedYear = year;
        filter.selectedMonth = month;
        filter.selectedDay = day;

        try {
            // The picker's month is zero-based, so month 8 with day 3 becomes "09" and "03".
            int month_ = filter.selectedMonth + 1;
            String mnth = "";
            String dy = "";

            if (month_ < 10) {
                mnth = "0" + month_;
            } else {
                mnth = String.valueOf(month_);
            }

            if (filter.selectedDay < 10) {
                dy = "0" + filter.selectedDay;
            } else {
                dy = String.valueOf(filter.selectedDay);
            }


            String selectedDateString = filter.selectedYear + "-" + mnth + "-" + dy;
            filter.toDateText.setText(selectedDateString.trim());
            filter.toDateText.setVisibility(View.VISIBLE);

            // A parse failure drops to the catch, leaving the new text shown but toDate unchanged
            // and the order check skipped.
            filter.toDate = filter.dateFormat.parse(selectedDateString);
            if (!TextUtils.isEmpty(filter.fromDateText.getText().toString())) {
                // This check needs filter.fromDate set whenever the from-date field has text. When
                // the from date is later, the to-date field takes the from-date text while toDate
                // keeps the newly parsed value.
                if (filter.fromDate.after(filter.toDate)) {
                    Toast.makeText(filter, "'From Date' Should be less than or equal to  'To Date'  ", Toast.LENGTH_SHORT).show();
                    filter.toDateText.setText(filter.fromDateText.getText().toString());
                    filter.toDateText.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
