/*
 * Click handler that opens the Problem_Image screen, building the Intent from the Help fragment's
 * host activity and starting it through the fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.UrlImages.Problem_Image;
import com.dorletra.slidemenu.Help;

public class HelpProblemClickListener implements View.OnClickListener{
	final Help help;
	public HelpProblemClickListener(Help help)
	{
		this.help = help;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(help.getActivity(),Problem_Image.class);
		help.startActivity(intent);
	}

}
