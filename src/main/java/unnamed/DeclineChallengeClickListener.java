/*
 * Click handler that explains the challenge requirement in a dialog titled Decline Challenge. Its
 * Ok button, through DeclineChallengeDialogListener, only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dorletra.registration.Decline;

public class DeclineChallengeClickListener implements View.OnClickListener {
	final Decline decline;
	
	public DeclineChallengeClickListener(Decline decline) {
		this.decline = decline;
	}
	
	@Override
	public void onClick(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(decline);
		builder.setMessage("To Join Our Network system it is compulsory to " +
				"install all apps in the challenge. In challenge You have " +
				"Install All apps and As you install All apps and Completes " +
				"the Challenge then You will be eligible to Use our Network " +
				"System. If you refer Dorletra to your Friends then Ask them " +
				"too to Complete the challenge.")
			   .setCancelable(false)
			   .setPositiveButton("Ok", new DeclineChallengeDialogListener(this));
		AlertDialog dialog = builder.create();
		// The title is set on the built dialog rather than on the builder; it still appears before
		// show.
		dialog.setTitle("Decline Challenge");
		dialog.show();
	}
}
