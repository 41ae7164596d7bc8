/*
 * Ad listener for the Redeem fragment. When an ad finishes loading it calls Redeem.triggerAd with
 * that fragment; closing an ad does nothing.
 */
package unnamed;

import com.dorletra.slidemenu.Redeem;
import com.google.android.gms.ads.AdListener;

public class RedeemAdListener extends AdListener {
    final Redeem redeem;

    public RedeemAdListener(Redeem redeem) {
        this.redeem = redeem;
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Redeem.triggerAd(redeem);
    }
}
