package unnamed;

import android.view.View;

import com.dorletra.appchallenge.Install_Offer;

/**
 * Setting it makes the view clickable, while a click does nothing.
 */
public class EmptyClickListener3 implements View.OnClickListener {
    final Install_Offer offer;

    public EmptyClickListener3(Install_Offer offerIn) {
        offer = offerIn;
    }

    public void onClick(View v) {

    }
}
