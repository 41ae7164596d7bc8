/*
 * Click handler on the InviteEarn screen that shares the typed custom message through
 * InviteEarn.shareInvite, or refuses to share if the field is empty.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dorletra.slidemenu.InviteEarn;

public class InviteEarnCustomMessageListener implements View.OnClickListener{
	final InviteEarn share;
	public InviteEarnCustomMessageListener(InviteEarn share)
	{
		this.share = share;
	}
	
	@Override
	public void onClick(View v) {
		share.shareText = share.codeInput.getText().toString().trim();
		// Input is trimmed first, so text made only of spaces counts as empty: an alert appears,
		// the field is cleared and gets focus again.
		if(share.shareText == null || share.shareText.isEmpty())
		{
	 		new AlertDialog.Builder(share.getActivity()).setTitle("DorleTra").setMessage("You must enter custom message").setPositiveButton("OK", null).create().show();
			share.codeInput.setText("");
			share.codeInput.requestFocus();
		}
		else
		{
			InviteEarn.shareInvite(share);
		}
	}

}
