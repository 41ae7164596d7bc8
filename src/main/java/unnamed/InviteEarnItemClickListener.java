/*
 * List-row handler on InviteEarn that shares the tapped message. It reads the row's text from
 * share.items by position, shows a long toast for the invited friend, then calls
 * InviteEarn.shareInvite.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dorletra.slidemenu.InviteEarn;

public class InviteEarnItemClickListener implements AdapterView.OnItemClickListener{
	final InviteEarn share;
	public InviteEarnItemClickListener(InviteEarn share)
	{
		this.share = share;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Indexes share.items directly, so when the list held only the "No data found"
		// placeholder, tapping it shares that text.
		share.shareText = share.items.get(position).toString().trim();
		Toast.makeText(share.getActivity(), "Ask your Friend to Open the Installed App for atleast 1 minute and Open link using Google Chrome/Google Play Store.", Toast.LENGTH_LONG).show();
		InviteEarn.shareInvite(share);
	}

}
