/*
 * Click handler on InviteDetails that copies the link view's current text into shareText, shows a
 * long toast with opening instructions for the invited friend, then calls
 * InviteDetails.shareInvite.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.dorletra.slidemenu.InviteDetails;

public class InviteDetailsSaveListener implements View.OnClickListener {
	final InviteDetails details;
	
	public InviteDetailsSaveListener(InviteDetails details)
	{
		this.details = details;
	}
	
	@Override
	public void onClick(View v) {
		// shareText is assigned before the share call, so it holds the link text as it was at the
		// moment of the click.
		details.shareText = details.linkView.getText().toString();
		Toast.makeText(details, "Ask your Friend to Open the Installed App for atleast 1 minute and Open link using Google Chrome/Google Play Store.", Toast.LENGTH_LONG).show();
		InviteDetails.shareInvite(details);
	}

}
