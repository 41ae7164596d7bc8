/*
 * A click handler that dismisses the retry dialog it was built with. Clicking does nothing else to
 * the fragment.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.dorletra.redeemvia.RequestRecharge;

public class RequestRechargeRetryDismissListener implements View.OnClickListener {

    final Dialog retryDialog;
    final RequestRecharge fragment;

    public RequestRechargeRetryDismissListener(RequestRecharge fragment, Dialog retryDialog) {
        this.fragment = fragment;
        this.retryDialog = retryDialog;
    }

    @Override
    public void onClick(View view) {
        retryDialog.dismiss();
    }
}
