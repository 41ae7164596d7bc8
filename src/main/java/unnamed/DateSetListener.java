/*
 * Receives the date picked in the sign-up birth-date dialog. It keeps the raw year, zero-based
 * month and day for reopening the picker, and writes the date to dobField as yyyy-MM-dd.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dorletra.registration.SignUp;

//on set date
public class DateSetListener implements DatePickerDialog.OnDateSetListener
{
    final SignUp signUp;

    public DateSetListener(SignUp signUp)
    {
        this.signUp = signUp;
    }

    @Override
    public void onDateSet(DatePicker view, int selectedYear,
                          int selectedMonth, int selectedDay)
    {
        // BirthDatePickerTouchListener passes these three fields back to DatePickerDialog, so the
        // month must stay zero-based here.
        signUp.retryCount = selectedYear;
        signUp.maxRetries = selectedMonth;
        signUp.minLength = selectedDay;

        try {

            String finalmnth = "";
            String finaldt="";
            // Example: 1990, month 2, day 5 gives mnth 3 and the text 1990-03-05. Single-digit
            // months and days get a leading zero.
            int mnth = signUp.maxRetries + 1;
            int date=signUp.minLength;

            if (mnth < 10) {
                finalmnth = "0" + String.valueOf(mnth);

            } else {
                finalmnth = String.valueOf(mnth);
            }

            if(date<10)
            {
                finaldt="0"+String.valueOf(date);
            }
            else
            {
                finaldt=String.valueOf(date);
            }

            signUp.dobField
                    .setText((signUp.retryCount + "-"
                            + finalmnth + "-" + finaldt).trim());
        } catch (Exception e) {


            e.printStackTrace();
        }



    }
}
