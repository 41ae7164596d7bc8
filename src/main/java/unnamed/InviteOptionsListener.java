/*
 * Handles the Ok button of the invite dialog. It shows an Invite_Options fragment through
 * AppUtils.showFragment on the host activity of the Install_Offer fragment.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;

import com.dorletra.slidemenu.Invite_Options;

class InviteOptionsListener implements DialogInterface.OnClickListener {
    final InviteDialogClickListener parent;

    InviteOptionsListener(InviteDialogClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface d, int which) {
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        AppUtils.showFragment((AppCompatActivity) parent.offer.getActivity(), new Invite_Options(), 0);
    }
}
