/*
 * Touch handler for the sign-up birth-date field. It tries to hide the keyboard on every touch. On
 * a press-down it opens a date picker whose earliest selectable day is 1 January 1888. The picker
 * starts at today when dobField is empty, and otherwise at signUp.retryCount, maxRetries and
 * minLength, which DateSetListener fills from the last pick. The chosen date goes to
 * signUp.dateSetListener.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.dorletra.registration.SignUp;

import java.util.Calendar;

public class BirthDatePickerTouchListener implements View.OnTouchListener
{
    final SignUp signUp;


    public BirthDatePickerTouchListener(SignUp signUp)
    {
        this.signUp = signUp;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {

        // Keyboard hiding runs for every event, not just ACTION_DOWN. A failure is only logged, so
        // the picker can still open.
        try {
            AppUtils
                    .hideKeyboard(signUp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar calender = Calendar.getInstance();

        // Calendar months are zero-based, so 0 is January. Both branches below use this as the
        // lower bound.
        calender.set(1888, 0, 1, 0, 0, 0);
        // Only the press-down opens a dialog. Without this check, the move and up events of the
        // same tap would each open another one.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            DatePickerDialog dlg = null;

            // if edit text is empty show current date

            if (TextUtils.isEmpty(signUp.dobField.getText().toString())) {
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                dlg = new DatePickerDialog(signUp,
                        signUp.dateSetListener, year,
                        month, day);
                // getDatePicker exists only from API 11, hence the version check before setting
                // the minimum date.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1)
                    dlg.getDatePicker().setMinDate(calender.getTimeInMillis());
            } else {
                dlg = new DatePickerDialog(signUp,
                        signUp.dateSetListener, signUp.retryCount,
                        signUp.maxRetries, signUp.minLength);
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1)
                    dlg.getDatePicker().setMinDate(calender.getTimeInMillis());

            }

            dlg.show();

        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
