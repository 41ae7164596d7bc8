/*
 * Opens the HelpLine_Image screen from either the feedback fragment or the login activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorletra.UrlImages.HelpLine_Image;
import com.dorletra.registration.LogInUser;
import com.dorletra.slidemenu.FeedBack;

public class HelpLineClickListener implements View.OnClickListener
{
	final FeedBack feedBack;
	/**
	 * Set only by the LogInUser constructor. When host is non-null, onClick starts the activity
	 * from host instead of from feedBack.
	 */
	Activity host;

	public HelpLineClickListener(FeedBack activity)
	{
		feedBack = activity;
	}

	public HelpLineClickListener(LogInUser activity)
	{
		feedBack = null;
		host = activity;
	}

	public void onClick(View button)
	{
		if (host != null) {
			host.startActivity(new Intent(host, HelpLine_Image.class));
			return;
		}
		Intent intent = new Intent(feedBack.getActivity(), HelpLine_Image.class);
		feedBack.startActivity(intent);
	}
}
