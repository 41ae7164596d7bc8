/*
 * Handles the confirm button of the recharge dialog. With a network connection it starts a
 * RechargeTask for the stored number and amount; without one it shows the no-connection dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.dorletra.fragments.Recharge_Pay;

public class RechargeConfirmListener implements DialogInterface.OnClickListener {

    final Recharge_Pay activity;
    final String mobileNumber;
    final String amount;

    public RechargeConfirmListener(Recharge_Pay activity, String mobileNumber, String amount) {
        this.activity = activity;
        this.mobileNumber = mobileNumber;
        this.amount = amount;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (AppUtils.isNetworkConnected(activity)) {
            try {
                // operatorCode is read at click time, not at construction, and fills both the
                // second and fourth slots, with the fixed "98" in the third.
                new RechargeTask(activity).execute(new String[]{mobileNumber, activity.operatorCode, "98", activity.operatorCode, amount});
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AppUtils.showNoConnectionDialog(activity);
        }
    }
}
