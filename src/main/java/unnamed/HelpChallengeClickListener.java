/*
 * Click handler that opens the Challenge_Image screen, building the Intent from the Help
 * fragment's host activity and starting it through the fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.UrlImages.Challenge_Image;
import com.dorletra.slidemenu.Help;

public class HelpChallengeClickListener implements View.OnClickListener{
	final Help help;
	public HelpChallengeClickListener(Help help)
	{
		this.help = help;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(help.getActivity(),Challenge_Image.class);
		help.startActivity(intent);
	}

}
