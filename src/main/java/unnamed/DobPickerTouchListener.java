/*
 * Touch handler that opens a date picker preset to today whenever the ChangeLogInPwd date field
 * gets a touch-down; the picked date goes to the screen's date-set listener.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.MotionEvent;
import android.view.View;

import com.dorletra.registration.ChangeLogInPwd;

import java.util.Calendar;

public class DobPickerTouchListener implements View.OnTouchListener {
	final ChangeLogInPwd screen;
	
	public DobPickerTouchListener(ChangeLogInPwd screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch(event.getAction()){
		// Only ACTION_DOWN opens the picker, so one tap opens one dialog and not one for each move
		// or up event.
		case MotionEvent.ACTION_DOWN:
			Calendar calender = Calendar.getInstance();
			int year = calender.get(Calendar.YEAR);
			int month = calender.get(Calendar.MONTH);
			int day = calender.get(Calendar.DAY_OF_MONTH);
			new DatePickerDialog(screen, ChangeLogInPwd.getDateSetListener(screen), 
					year, month, day).show();
		}		
		// Returning false lets the field still process the touch.
		return false;
	}
}
