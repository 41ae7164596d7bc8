/*
 * Click handler that calls the static Recharge_Pay.openOperatorDialog with the stored activity; it
 * keeps no other state.
 */
package unnamed;

import android.view.View;

import com.dorletra.fragments.Recharge_Pay;

public class RechargeClickListener implements View.OnClickListener {

    final Recharge_Pay activity;

    public RechargeClickListener(Recharge_Pay activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Recharge_Pay.openOperatorDialog(activity);
    }
}
