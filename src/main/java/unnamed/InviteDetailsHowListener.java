/*
 * Shows a titled, non-cancelable alert explaining how to invite someone by sharing a link or
 * referral ID. Only its OK button, handled by InviteDetailsHowOkListener, closes it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dorletra.slidemenu.InviteDetails;

public class InviteDetailsHowListener implements View.OnClickListener{
	final InviteDetails details;
	public InviteDetailsHowListener(InviteDetails details)
	{
		this.details = details;
	}
	@Override
	public void onClick(View v) {
		// InviteDetails is the activity itself, so it is passed directly as the builder's context.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(details);

		// set dialog message
		alertDialogBuilder
			.setMessage("To Join Your Friends In your Network Please chose any message And then Select Any social Media Icon and Share the Link With Him.As He Clicks on Your Given link then He will automatically Joins in your Network.\nYou can Also Give him Your Direct Referral ID for Joining.\nEg. : http://invite.example/12345 Here 12345 is Your Refer ID.")
			.setCancelable(false)
			.setPositiveButton("Ok",new InviteDetailsHowOkListener(this));

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.setTitle("How to Invite?");
		// show it
		alertDialog.show();
	}

}
