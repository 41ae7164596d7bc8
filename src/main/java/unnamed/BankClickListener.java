/*
 * Opens the RequestBank activity when the bound view is clicked. The Redeem fragment's transPass
 * string goes with it as the "pass" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.redeemvia.RequestBank;
import com.dorletra.slidemenu.Redeem;

public class BankClickListener implements View.OnClickListener {
    final Redeem redeem;

    public BankClickListener(Redeem redeem) {
        this.redeem = redeem;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(redeem.getActivity(), RequestBank.class);
        intent.putExtra("pass", redeem.transPass);
        redeem.startActivity(intent);
    }

}
