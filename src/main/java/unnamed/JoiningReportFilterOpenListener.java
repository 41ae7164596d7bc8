/*
 * Opens the JoiningReport_Filter screen for a result and hands it the report's current refer id,
 * level, offer type, date range and sort order as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.activity.JoiningReport;
import com.dorletra.activity.JoiningReport_Filter;

public class JoiningReportFilterOpenListener implements View.OnClickListener {

	final JoiningReport activity;
	
	public JoiningReportFilterOpenListener(
			final JoiningReport activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		Intent filterActivity = new Intent(activity,JoiningReport_Filter.class);
		filterActivity.putExtra("refer_id", activity.referId);
		filterActivity.putExtra("level", activity.level);
		filterActivity.putExtra("offer_type", activity.extraFilter);
		filterActivity.putExtra("from_date", activity.fromDate);
		filterActivity.putExtra("to_date", activity.toDate);
		// An orderBy of "1" (any case) is sent as "New", and any other value as "Old"; orderBy
		// must not be null.
		filterActivity.putExtra("order_by", activity.orderBy.equalsIgnoreCase("1")?"New":"Old");
		// The reply comes back to JoiningReport with request code 2222.
		activity.startActivityForResult(filterActivity, 2222);
	}

}
