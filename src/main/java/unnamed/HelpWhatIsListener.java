/*
 * Shows a titled, non-cancelable alert describing the app and its referral levels when its view is
 * clicked. The dialog is built on the Help fragment's host activity, and only its OK button,
 * handled by HelpWhatIsOkListener, closes it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dorletra.slidemenu.Help;

public class HelpWhatIsListener implements View.OnClickListener{
	final Help help;
	public HelpWhatIsListener(Help help)
	{
		this.help = help;
	}
	
	@Override
	public void onClick(View v) {
		// getActivity is the builder's context, so the Help fragment must still be attached when
		// the click arrives.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(help.getActivity());

		// set dialog message
		alertDialogBuilder
			.setMessage("Dorletra is 100% Free Networking Application Through which Anyone Can be a Millionaire By Just Referring Dorletra To their Friends.\n\nJust Refer Dorletra to Your Friends and Ask them to Complete the Challenge (By installing & Opening 8-10 Apps in their Android phone), You will Get its payment Within Few Minutes.\n\nThe Best Part of DorleTra is that you can Earn upto 7 Levels.\n\nEg:As You refers Your Friends and he completes the Challenege, Not only you who gets its payment but also Your Above 6 Persons Who its Payment too. Ex : If A Refers B,B refers C,C Refers D,D refers E,E refers F,F refers G,G Refers H Then A Will Get benefit On Joining of H Too.")
			.setCancelable(false)
			.setPositiveButton("Ok",new HelpWhatIsOkListener(this));

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
		// The title is set on the built dialog instead of the builder; it still takes effect
		// because it is set before show.
		alertDialog.setTitle("What is DorleTra?");
		// show it
		alertDialog.show();
	}

}
