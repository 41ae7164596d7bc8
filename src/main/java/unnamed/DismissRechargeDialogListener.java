/*
 * Dialog button handler for the Recharge_Pay screen that closes the dialog whose button was
 * pressed, with no other effect.
 */
package unnamed;

import android.content.DialogInterface;

import com.dorletra.fragments.Recharge_Pay;

public class DismissRechargeDialogListener implements DialogInterface.OnClickListener {

    final Recharge_Pay activity;

    public DismissRechargeDialogListener(Recharge_Pay activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
