package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dorletra.appchallenge.Install_Offer;

public class WhatToDoDialogListener implements View.OnClickListener {
   final Install_Offer offer;

    public WhatToDoDialogListener(Install_Offer offerIn) {
        this.offer = offerIn;
    }

    /**
     * Non-cancelable; only Ok closes it. The skip-one-app rule matches ChallengeOfferListAdapter, which
     * treats the challenge as done once all offers but one are installed.
     */
    public void onClick(View v) {

        AlertDialog.Builder alertbox = new AlertDialog.Builder(offer.getActivity());
        alertbox.setMessage("1. Install all the Apps & Open them for atleast 1 minute for Successful Joining. You can Skip 1 App from the Challenge.\n\n2. After 1 minute Press home button of your Device & again Open DorleTra for installing Next App (Let the Last App running in the BackGround).\n\n3. Repeat the Procedure untill Last App Installed.").setCancelable(false)
                .setPositiveButton("Ok",
                        new WhatToDoCancelListener(this));
        AlertDialog alert = alertbox.create();
        alert.setTitle("What to do??");

        alert.show();
    }
}
