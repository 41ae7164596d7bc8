/*
 * Touch listener for Install_Offer that returns false for every event, so no touch is consumed and
 * the view handles each one as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dorletra.appchallenge.Install_Offer;

public class NoopTouchListener implements View.OnTouchListener {
   final Install_Offer offer;

    public NoopTouchListener(Install_Offer offerIn) {
        offer = offerIn;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
