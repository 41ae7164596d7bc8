/*
 * Mirrors the from-date handler for the end date. It formats the picked date with the same zero
 * padding, shows it and parses it into filter.toDate. If a from date is shown and is later, it
 * warns the user and copies the from text into the to field.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import com.dorletra.activity.JoiningReport_Filter;

public class ToDateListener implements DatePickerDialog.OnDateSetListener {
	final JoiningReport_Filter filter;
	 public ToDateListener(JoiningReport_Filter joiningReport_Filter){
		 filter=joiningReport_Filter;
	 }
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		filter.pickedYear = year;
		filter.pickedMonth = monthOfYear;
		filter.pickedDay = dayOfMonth;

		try {

			String mon;
			// The month is shifted by 1 as in FromDateListener, because DatePicker counts months
			// from 0.
			if ((filter.pickedMonth + 1) < 10) {
				mon = "0" + (filter.pickedMonth + 1);
			} else {
				mon = String.valueOf((filter.pickedMonth + 1));
			}
			String day;
			if (filter.pickedDay < 10) {
				day = "0" + filter.pickedDay;
			} else {
				day = String.valueOf((filter.pickedDay));
			}
			
			String date=(filter.pickedYear) + "-" + mon + "-" + day;
			filter.toDateText.setText(date.trim());
			filter.toDateText.setVisibility(View.VISIBLE);
			filter.toDate=filter.dateFormat.parse(date);
			// TextUtils.isEmpty treats null and "" alike; when the from text is shown,
			// filter.fromDate is expected to have been parsed by FromDateListener.
			if(!TextUtils.isEmpty(filter.fromDateText.getText().toString())){
				if(filter.fromDate.after(filter.toDate)){
				    Toast.makeText(filter,"'From Date' Should be less than or equal to  'To Date'  ",Toast.LENGTH_SHORT).show();
				    // Only the text is reset to the from date; a warning toast is shown before it.
				    filter.toDateText.setText(filter.fromDateText.getText().toString());
				    filter.toDateText.setVisibility(View.VISIBLE);
				  }
				
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
	}

}
