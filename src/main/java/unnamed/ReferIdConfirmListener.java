/*
 * Runs when the user confirms a new refer id. It closes the dialog, and when the session's device
 * id matches the fixed value, it stores the id and restarts at WelcomeBanner. Any other device
 * gets an informational alert instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.dorletra.ui.WelcomeBanner;

class ReferIdConfirmListener implements DialogInterface.OnClickListener {
    final ReferIdClickListener owner;
    final String referId;

    ReferIdConfirmListener(ReferIdClickListener owner, String referId) {
        this.owner = owner;
        this.referId = referId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The refer id may only be changed on one specific device
        if (this.owner.fragment.sessionManager.getDeviceId().equalsIgnoreCase("354016071029845")) {

            // The refer id captured at click time is stored as typed, without trimming.
            this.owner.fragment.sessionManager.setReferId(this.referId);
            Intent intent = new Intent(this.owner.fragment.getActivity(), WelcomeBanner.class);
            // NEW_TASK with CLEAR_TASK starts WelcomeBanner on a fresh task. The old activity is
            // also finished.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            this.owner.fragment.startActivity(intent);
            this.owner.fragment.getActivity().finish();
        } else {
            // The OK button has no listener, so it only closes the alert.
            new AlertDialog.Builder(this.owner.fragment.getActivity()).setMessage("This feature is not available on your device.").setPositiveButton("OK", null).show();
        }
    }
}
