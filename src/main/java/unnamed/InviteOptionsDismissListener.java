/*
 * Click handler that dismisses the dialog passed in at construction, for example a close button
 * inside a dialog shown by Invite_Options.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.dorletra.slidemenu.Invite_Options;

public class InviteOptionsDismissListener implements View.OnClickListener {
	final Invite_Options options;
	final Dialog dialog;
	public InviteOptionsDismissListener(Invite_Options options,Dialog dialog)
	{
		this.options = options;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
