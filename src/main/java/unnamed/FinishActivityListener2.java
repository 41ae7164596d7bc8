package unnamed;

import android.content.DialogInterface;

/**
 * Ok on the refer-id warning dialog finishes the dashboard's host activity.
 */
class FinishActivityListener2 implements DialogInterface.OnClickListener {
	final UserInfoTask3 task;
	FinishActivityListener2(UserInfoTask3 userInfoTask3) {
		task=userInfoTask3;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
	  task.dashboard.getActivity().finish();
		
	}
	}
