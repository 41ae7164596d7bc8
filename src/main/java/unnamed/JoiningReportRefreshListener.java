/*
 * Load-more button: it marks the next load as an append and starts a report task at the next page
 * offset.
 */
package unnamed;

import android.view.View;

import com.dorletra.activity.JoiningReport;

public class JoiningReportRefreshListener implements View.OnClickListener {

	final JoiningReport activity;
	
	public JoiningReportRefreshListener(
			final JoiningReport activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	
		activity.loaded = true;
		if(activity.items!=null){
			// The offset is one past the rows loaded so far: 10 rows give pageIndex 11. With no
			// list yet it is 0.
			activity.pageIndex = activity.items.size()+1;
		}else{
			activity.pageIndex = 0;
		}
		try{
			new JoiningReportLoadTask(activity).execute(new String[]{activity.referId, activity.fromDate, 
					activity.toDate, activity.level, activity.extraFilter});

		}catch(Exception e){
			e.printStackTrace();
		}
		
	}

}
