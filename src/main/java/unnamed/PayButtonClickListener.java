/*
 * Click handler that passes the stored Recharge_Pay activity to the static
 * Recharge_Pay.validateAndConfirm; it holds no other state.
 */
package unnamed;

import android.view.View;

import com.dorletra.fragments.Recharge_Pay;

public class PayButtonClickListener implements View.OnClickListener {

    final Recharge_Pay activity;

    public PayButtonClickListener(Recharge_Pay activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Recharge_Pay.validateAndConfirm(activity);
    }
}
