/*
 * Date-set handler for the UpdateTransPwd screen. It formats the picked date as yyyy-MM-dd and
 * writes it into page.oldPasswordField.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dorletra.registration.UpdateTransPwd;

//choose date dialog
public class UpdateDateSetListener  implements DatePickerDialog.OnDateSetListener {
    final UpdateTransPwd page;


    public UpdateDateSetListener(UpdateTransPwd page)
    {
        this.page = page;
    }

    @Override
    public void onDateSet(DatePicker view, int selectedYear,
                          int selectedMonth, int selectedDay)
    {

        // Unlike DateSetListener, this does not keep the raw picked values anywhere; only the
        // field text reflects the choice.
        try
        {
            String finalmnth = "";
            String finaldt="";
            // DatePicker months are zero-based, hence the +1. Example: 2001, month 11, day 9
            // becomes 2001-12-09.
            int mnth = selectedMonth + 1;
            int date=selectedDay;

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

            page.oldPasswordField.setText((selectedYear + "-"
                    + finalmnth + "-" + finaldt).trim());
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
