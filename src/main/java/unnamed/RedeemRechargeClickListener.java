/*
 * Starts the Recharge_Pay activity on click and passes the Redeem fragment's transPass under the
 * extra key "transPass". This differs from the "pass" key used when opening RequestBank.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.fragments.Recharge_Pay;
import com.dorletra.slidemenu.Redeem;

public class RedeemRechargeClickListener implements View.OnClickListener {
    final Redeem redeem;

    public RedeemRechargeClickListener(Redeem redeem) {
        this.redeem = redeem;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(redeem.getActivity(), Recharge_Pay.class);
        intent.putExtra("transPass", redeem.transPass);
        redeem.startActivity(intent);
    }
}
