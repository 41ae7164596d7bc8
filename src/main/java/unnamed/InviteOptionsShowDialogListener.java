/*
 * Click handler that calls showDialog on the Invite_Options instance it holds.
 */
package unnamed;

import android.view.View;

import com.dorletra.slidemenu.Invite_Options;

public class InviteOptionsShowDialogListener implements View.OnClickListener {
	final Invite_Options options;
	public InviteOptionsShowDialogListener(Invite_Options options)
	{
		this.options = options;
	}
	
	@Override
	public void onClick(View v) {
		options.showDialog();
	}

}
