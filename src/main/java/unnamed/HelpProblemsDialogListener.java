/*
 * Shows a titled alert with troubleshooting tips when its view is clicked. The dialog is built on
 * the Help fragment's host activity and is not cancelable, so only its OK button, handled by
 * HelpProblemsDialogOkListener, closes it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dorletra.slidemenu.Help;

public class HelpProblemsDialogListener implements View.OnClickListener{
	final Help help;
	public HelpProblemsDialogListener(Help help)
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
			.setMessage("Tips For Solving Problems : \n\n1. Chrome Browser is Compulsory to be chosen as Default Browser. If Not then Go to Settings-> Apps-> Reset Apps Preferences.\n\n2. Your Android Should be Greater than 4.2 Version.\n\n3. Required 3G Internet Network.\n\n4. Install Chrome Browser If Browser Not Supported Problem Comes.\n\n5. Choose Chrome and Then 'Play Store' in Complete Action Using Option.\n\n6. Try to Delete Some Apps or Snaps from your Phone if You facing Space problem.\n\n7. While Completing Challenge if Dashboard Comes Without Seeing Great Screen then Restart Your Phone and Then Try again.\n\n8. If Play Store Opens in Browser then Install Chrome and Try to Open it in Play Store App\n\n9. If Any other Problem comes then First Restart Your Phone And then Re-open Dorletra.\n\nIf You still Face Problem then Call Us At : '+91-00000-00-000'")
			.setCancelable(false)
			.setPositiveButton("Ok",new HelpProblemsDialogOkListener(this));

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
		// The title is set on the built dialog instead of the builder; it still takes effect
		// because it is set before show.
		alertDialog.setTitle("Facing Problems?");
		// show it
		alertDialog.show();
	}

}
