/*
 * Moves Install_Offer's player when the user drags the seek bar, using the progress value as the
 * position in milliseconds.
 */
package unnamed;

import android.widget.SeekBar;

import com.dorletra.appchallenge.Install_Offer;

public class SeekBarSyncListener implements SeekBar.OnSeekBarChangeListener {
   final Install_Offer offer;

    public SeekBarSyncListener(Install_Offer offerIn) {
        offer = offerIn;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser filters out changes made by ProgressUpdater's setProgress, which would
        // otherwise seek the player to the spot it is already at.
        if (Install_Offer.getPlayer(offer) != null && fromUser) {
            Install_Offer.getPlayer(offer).seekTo(progress);
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
