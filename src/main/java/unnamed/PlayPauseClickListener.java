/*
 * One toggle button for Install_Offer playback. The button's tag, "play" or "pause", says what the
 * next click does, and the icon is swapped to match.
 */
package unnamed;

import android.view.View;

import com.dorletra.R;
import com.dorletra.appchallenge.Install_Offer;

public class PlayPauseClickListener implements View.OnClickListener {
   final Install_Offer offer;

    public PlayPauseClickListener(Install_Offer offerIn) {
        offer = offerIn;
    }

    public void onClick(View v) {
        // The tag must already be set, or toString throws NullPointerException. Any tag other than
        // "play" goes to the pause branch.
        if (offer.playButton.getTag().toString().equalsIgnoreCase("play")) {
            Install_Offer.startPlayback(offer);
            offer.playButton.setTag("pause");
            offer.playButton.setImageResource(R.drawable.install_pause_icon);
        } else {
            offer.playButton.setTag("play");
            offer.playButton.setImageResource(R.drawable.install_play_icon);
            // Without a player the pause call is skipped, but the tag and icon still change.
            if (Install_Offer.getPlayer(offer) != null) {
                Install_Offer.getPlayer(offer).pause();
            }
        }
    }
}
