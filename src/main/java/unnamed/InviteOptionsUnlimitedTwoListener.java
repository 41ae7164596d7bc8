/*
 * Click handler that opens InviteDetails from the Invite_Options fragment's host activity, with
 * the string extra "unlimited" set to "2".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.slidemenu.InviteDetails;
import com.dorletra.slidemenu.Invite_Options;

public class InviteOptionsUnlimitedTwoListener implements View.OnClickListener {
	final Invite_Options options;
	public InviteOptionsUnlimitedTwoListener(Invite_Options options)
	{
		this.options = options;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(options.getActivity(),InviteDetails.class);
		// The value is passed as the string "2", not as an int, so the receiving side must read it
		// as a string extra.
		intent.putExtra("unlimited", "2");
		options.startActivity(intent);
	}

}
