/*
 * Pause handler for Install_Offer's player. It pauses playback, then disables the pause button and
 * enables the play button so that only the opposite action is offered.
 */
package unnamed;

import android.view.View;

import com.dorletra.appchallenge.Install_Offer;

public class PauseClickListener implements View.OnClickListener {
   final Install_Offer offer;

    public PauseClickListener(Install_Offer offerIn) {
        offer = offerIn;
    }

    public void onClick(View v) {
        Install_Offer.getPlayer(offer).pause();
        offer.pauseButton.setEnabled(false);
        offer.playButton.setEnabled(true);
    }
}
