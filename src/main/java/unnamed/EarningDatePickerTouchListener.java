/*
 * Opens a date picker when the Earning_type date field is touched. The picker starts on today's
 * date while the field is empty, and on the fragment's stored year, month and day once a date has
 * been chosen; the picked date comes back through the fragment's date listener.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.dorletra.fragments.Earning_type;

public class EarningDatePickerTouchListener implements View.OnTouchListener {

    final Earning_type earningType;

    public EarningDatePickerTouchListener(Earning_type earningType) {
        this.earningType = earningType;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // Only the down event opens a picker, so one tap gives one dialog rather than one per move
        // or up event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (TextUtils.isEmpty(earningType.dateInput.getText().toString())) {
                java.util.Calendar c = java.util.Calendar.getInstance();
                int year = c.get(java.util.Calendar.YEAR);
                int month = c.get(java.util.Calendar.MONTH);
                int day = c.get(java.util.Calendar.DAY_OF_MONTH);
                new DatePickerDialog(
                        earningType.getActivity(),
                        Earning_type.getDateListener(earningType),
                        year,
                        month,
                        day
                ).show();
            } else {
                // The stored month is one-based and the picker's is zero-based: a stored 3 opens
                // the picker on month index 2.
                new DatePickerDialog(
                        earningType.getActivity(),
                        Earning_type.getDateListener(earningType),
                        earningType.year,
                        earningType.month - 1,
                        earningType.day
                ).show();
            }
        }
        // Returning false leaves the event unconsumed, so the field still gets its normal touch
        // handling.
        return false;
    }
}
