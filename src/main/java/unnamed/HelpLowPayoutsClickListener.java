/*
 * Click handler that opens the Low_Payouts screen, building the Intent from the Help fragment's
 * host activity and starting it through the fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.UrlImages.Low_Payouts;
import com.dorletra.slidemenu.Help;

public class HelpLowPayoutsClickListener implements View.OnClickListener{
	final Help help;
	public HelpLowPayoutsClickListener(Help help)
	{
		this.help = help;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(help.getActivity(),Low_Payouts.class);
		help.startActivity(intent);
	}

}
