/*
 * Handles the send button: with a network connection it calls FeedBack.validateAndSubmit,
 * otherwise it shows the no-connection dialog.
 */
package unnamed;

import android.view.View;

import com.dorletra.slidemenu.FeedBack;

public class FeedBackSendListener implements View.OnClickListener
{
	final FeedBack feedBack;

	public FeedBackSendListener(FeedBack activity)
	{
		feedBack = activity;
	}

	public void onClick(View button)
	{
		if (AppUtils.isNetworkConnected(feedBack.getActivity()))
		{
			feedBack.validateAndSubmit();
		}
		else
		{
			AppUtils.showNoConnectionDialog(feedBack.getActivity());
		}
	}
}
