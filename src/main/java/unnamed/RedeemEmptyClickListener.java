/*
 * Click listener that keeps a Redeem reference but takes no action when clicked.
 */
package unnamed;

import android.view.View;

import com.dorletra.slidemenu.Redeem;

public class RedeemEmptyClickListener implements View.OnClickListener {
    final Redeem redeem;

    public RedeemEmptyClickListener(Redeem redeem) {
        this.redeem = redeem;
    }

    @Override
    public void onClick(View v) {

    }

}
