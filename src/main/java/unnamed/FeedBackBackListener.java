package unnamed;

import android.view.View;

import com.dorletra.slidemenu.FeedBack;

/**
 * The on-screen back icon behaves like the system back key.
 */
public class FeedBackBackListener implements View.OnClickListener
{
	final FeedBack feedBack;

	public FeedBackBackListener(FeedBack activity)
	{
		feedBack = activity;
	}

	public void onClick(View button)
	{
		feedBack.getActivity().onBackPressed();
	}
}
