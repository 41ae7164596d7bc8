/*
 * Click handler that opens the NewClass screen from the Help fragment and swaps the default
 * activity transition for the push-left animations.
 */
package unnamed;

import com.dorletra.R;
import android.content.Intent;
import android.view.View;

import com.dorletra.UrlImages.NewClass;
import com.dorletra.slidemenu.Help;

public class HelpNewClassListener implements View.OnClickListener {
	final Help help;
	
	public HelpNewClassListener(Help help)
	{
		this.help = help;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(help.getActivity(),NewClass.class);
		help.startActivity(intent);
		// Must follow startActivity directly so the animation override applies to that launch.
		help.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

}
