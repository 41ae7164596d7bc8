/*
 * On click, builds a RequestPaypal fragment whose arguments carry the Redeem fragment's transPass
 * under "pass". It shows the fragment through AppUtils.showFragment on the host activity and then
 * applies a slide-left transition.
 */
package unnamed;

import com.dorletra.R;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dorletra.redeemvia.RequestPaypal;
import com.dorletra.slidemenu.Redeem;

public class RedeemPaypalClickListener implements View.OnClickListener {
    final Redeem redeem;

    public RedeemPaypalClickListener(Redeem redeem) {
        this.redeem = redeem;
    }

    @Override
    public void onClick(View v) {
        RequestPaypal requestPaypal = new RequestPaypal();
        Bundle bundle = new Bundle();
        bundle.putString("pass", redeem.transPass);
        requestPaypal.setArguments(bundle);
        AppUtils.showFragment((AppCompatActivity) redeem.getActivity(), requestPaypal, 0);
        redeem.getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

    }
}
