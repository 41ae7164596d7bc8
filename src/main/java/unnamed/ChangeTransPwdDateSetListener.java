/*
 * Date picker callback that writes the chosen date into the ChangeTransPwd screen's referIdInput
 * as year-month-day.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dorletra.registration.ChangeTransPwd;

public class ChangeTransPwdDateSetListener implements DatePickerDialog.OnDateSetListener {
	final ChangeTransPwd screen;
	
	public ChangeTransPwdDateSetListener(ChangeTransPwd screen) {
		this.screen = screen;
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		try {
			String year_string = ""+year;
			// The picker's month is zero-based, so 1 is added; a month value of 2 becomes "03".
			String month_string = ""+(monthOfYear+1);
			if(monthOfYear+1 < 10)
				month_string = "0"+(monthOfYear+1);

			String day_string = ""+dayOfMonth;
			// A day below 10 gets a leading zero, so day 5 becomes "05" and the fields keep a
			// fixed width.
			if(dayOfMonth < 10)
				day_string = "0"+dayOfMonth;
			
			String day = year_string + "-"+ month_string +"-"+ day_string;
			screen.referIdInput.setText(day.trim());
		} catch(Exception e){
			e.printStackTrace();
		}
	}
}
