package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.UrlImages.HelpLine_Image;
import com.dorletra.slidemenu.FeedBack;

/**
 * Opens the HelpLine_Image screen. No extras are passed to it.
 */
public class HelpLineClickListener implements View.OnClickListener
{
	final FeedBack feedBack;

	public HelpLineClickListener(FeedBack activity)
	{
		feedBack = activity;
	}

	public void onClick(View button)
	{
		Intent intent = new Intent(feedBack.getActivity(), HelpLine_Image.class);
		feedBack.startActivity(intent);
	}
}
