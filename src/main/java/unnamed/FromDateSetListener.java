/*
 * Handles a date picked for the report filter's start date. It stores the raw year, month and day
 * on the filter screen, writes a zero-padded year-month-day string into the from-date field, and
 * parses that string into filter.fromDate with the filter's own date format. When a to date is
 * already shown, it then checks that the two dates are in order.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import com.dorletra.activity.ShopReport_Filter;

public class FromDateSetListener implements DatePickerDialog.OnDateSetListener {

    final ShopReport_Filter filter;

    public FromDateSetListener(ShopReport_Filter filter) {
        this.filter = filter;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        filter.selectedYear = year;
        filter.selectedMonth = month;
        filter.selectedDay = day;

        try {
            // The picker's month is zero-based, so month 0 with day 5 becomes "01" and "05" after
            // the +1 and padding below.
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
            filter.fromDateText.setText(selectedDateString.trim());
            filter.fromDateText.setVisibility(View.VISIBLE);
            // If the parse throws, the catch below only prints the trace: the text is already
            // shown but fromDate keeps its old value.
            filter.fromDate = filter.dateFormat.parse(selectedDateString);

            // The order check runs only when the to-date field has text, and it compares against
            // filter.toDate, so that field must be set whenever the text is. On a later from date,
            // the field is overwritten with the to-date text, while fromDate keeps the newly
            // parsed value.
            if(filter.toDateText.getText().toString()!=null && filter.toDateText.getText().toString().length()>0){
                if (filter.fromDate.after(filter.toDate)) {
                    Toast.makeText(filter, "'From Date' Should be less than or equal to  'To Date'  ", Toast.LENGTH_SHORT).show();
                    filter.fromDateText.setText(filter.toDateText.getText().toString());
                    filter.fromDateText.setVisibility(View.VISIBLE);
                }else{
                    filter.fromDateText.setText(selectedDateString.trim());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
