/*
 * Shows the challenge rules in a dialog when a view in the AcceptChallenge activity is clicked.
 * Its single Ok button is handled by AcceptChallengeInfoOkListener, which closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dorletra.appchallenge.AcceptChallenge;

public class AcceptChallengeInfoClickListener implements View.OnClickListener {
   final AcceptChallenge activity;

    public AcceptChallengeInfoClickListener(AcceptChallenge activityIn) {
        activity = activityIn;
    }

    public void onClick(View v) {
        AlertDialog.Builder alertbox = new AlertDialog.Builder(activity);
        // setCancelable(false) stops the back key from closing the dialog, so the user has to
        // press Ok to leave.
        alertbox.setMessage("To Join Our Network system it is compulsory to install all apps in the challenge. In challenge You have Install All apps and As you install All apps and Completes the Challenge then You will be eligible to Use our Network System. If you refer Dorletra to your Friends then Ask them too to Complete the challenge.").setCancelable(false)
                .setPositiveButton("Ok",
                        new AcceptChallengeInfoOkListener(this));
        AlertDialog alert = alertbox.create();
        alert.setTitle("Accept Challenge");
        alert.show();
    }
}
