/*
 * Asks for confirmation before opening the invite screen. A click shows an Invite & Earn dialog.
 * Its Ok button runs InviteOptionsListener, which shows Invite_Options, and its Cancel button runs
 * InviteCancelListener, which closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dorletra.appchallenge.Install_Offer;

public class InviteDialogClickListener implements View.OnClickListener {
   final Install_Offer offer;

    public InviteDialogClickListener(Install_Offer offerIn) {
        offer = offerIn;
    }


    @Override
    public void onClick(View v) {

        AlertDialog.Builder alertbox = new AlertDialog.Builder(offer.getActivity());
        // Not cancelable, so only Ok or Cancel can close the dialog. Both button listeners receive
        // this instance so they can reach offer.
        alertbox.setMessage("You can Invite your Friends here but You can see your Earning only after completing the Challenge ").setCancelable(false)
                .setPositiveButton("Ok",
                        new InviteOptionsListener(this)).setNegativeButton("Cancel",
                new InviteCancelListener(this));
        AlertDialog alert = alertbox.create();
        alert.setTitle("Invite & Earn");


        alert.show();
    }
}
