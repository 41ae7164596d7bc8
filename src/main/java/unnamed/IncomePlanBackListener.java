package unnamed;

import android.view.View;

import com.dorletra.activity.IncomePlanActivity;

/**
 * Back button on the income plan screen; behaves like the system back key.
 */
public class IncomePlanBackListener implements View.OnClickListener {

	final IncomePlanActivity activity;
	
	public IncomePlanBackListener(IncomePlanActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.onBackPressed();
	}

}
