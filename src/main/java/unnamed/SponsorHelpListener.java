/*
 * Shows an alert titled Sponsor ID that explains the sponsor ID. The dialog is not cancelable, so
 * back and outside taps leave it open, and only its Ok button, handled by SponsorDialogOkListener,
 * closes it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dorletra.slidemenu.MyProfile;

public class SponsorHelpListener implements View.OnClickListener {
    final MyProfile profile;

    public SponsorHelpListener(MyProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(profile.getActivity());
        builder.setMessage("Sponsor ID is Referral Id of Your Parent.\nEg : A Joins B then A is Parent of B.").setCancelable(false).setPositiveButton("Ok", new SponsorDialogOkListener(this));
        AlertDialog dialog = builder.create();
        dialog.setTitle("Sponsor ID");
        dialog.show();
    }
}
