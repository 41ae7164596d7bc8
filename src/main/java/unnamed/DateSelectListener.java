/*
 * Turns the date picked in a DatePickerDialog into a zero-padded year-month-day string and stores
 * it in the ChangeDevice screen's currentValue.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dorletra.registration.ChangeDevice;

public class DateSelectListener implements DatePickerDialog.OnDateSetListener {
    /**
     * The screen whose currentValue receives each picked date; it is set once, in the constructor.
     */
    final ChangeDevice screen;

    public DateSelectListener(ChangeDevice screen) {
        this.screen = screen;
    }

    /**
     * DatePicker months are zero-based, hence the +1: month index 8 becomes 09, and day 7 becomes
     * 07.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // yyyy-MM-dd, as LoginDateSetListener writes it.
        screen.currentValue = year + "-" + (monthOfYear + 1 < 10 ? "0" : "") + (monthOfYear + 1)
                + "-" + (dayOfMonth < 10 ? "0" : "") + dayOfMonth;
    }
}
