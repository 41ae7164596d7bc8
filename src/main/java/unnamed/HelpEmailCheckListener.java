package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dorletra.slidemenu.Help;

/**
 * Shows a fixed note about checking the e-mails the app sends, in a dialog only Ok closes.
 */
public class HelpEmailCheckListener implements View.OnClickListener{
	final Help help;
	public HelpEmailCheckListener(Help help)
	{
		this.help = help;
	}

	@Override
	public void onClick(View v) {
		AlertDialog alertDialog = new AlertDialog.Builder(help.getActivity())
			.setMessage("Codes and passwords are sent to your registered email address. If you do not find our mail in your Inbox, please check your Spam or Promotions folder.")
			.setCancelable(false)
			.setPositiveButton("Ok", null)
			.create();
		alertDialog.setTitle("Check Your Email");
		alertDialog.show();
	}

}
