/*
 * Handles the date chosen as the joining report's start date. It stores the picked parts on the
 * filter, shows them as zero-padded year-month-day text and parses that text into filter.fromDate.
 * If a to date is already shown and is earlier, it warns the user and replaces the from text with
 * the to text.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import com.dorletra.activity.JoiningReport_Filter;

public class FromDateListener implements DatePickerDialog.OnDateSetListener {
	final JoiningReport_Filter filter;
    public FromDateListener(JoiningReport_Filter joiningReport_Filter){
    	filter=joiningReport_Filter;
    }

	@Override
	public void onDateSet(DatePicker view,int year,int monthOfYear,int dayOfMonth){
	// pickedYear, pickedMonth and pickedDay are shared with ToDateListener, which overwrites them
	// as well.
	filter.pickedYear = year;
	filter.pickedMonth = monthOfYear;
	filter.pickedDay = dayOfMonth;

		try {

			String mon;
			// DatePicker counts months from 0, so 1 is added: month index 2 becomes "03", and day
			// 7 becomes "07".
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
			filter.fromDateText.setText(date.trim());
			filter.fromDateText.setVisibility(View.VISIBLE);
			filter.fromDate=filter.dateFormat.parse(date);
		    if(filter.toDateText.getText().toString()!=null && filter.toDateText.getText().toString().length()>0){
				// after is strict, so equal from and to dates are accepted.
				if(filter.fromDate.after(filter.toDate)){
					Toast.makeText(filter,"'From Date' Should be less than or equal to  'To Date'  ",Toast.LENGTH_SHORT).show();
					filter.fromDateText.setText(filter.toDateText.getText().toString());
				    filter.fromDateText.setVisibility(View.VISIBLE);
					}
				else{
					filter.fromDateText.setText(date.trim());
					
				}
			}
		} catch (Exception ex) {
			// If parsing fails, the message is printed and the text set above stays in place.
			ex.printStackTrace();
		}
		
	}
		}
