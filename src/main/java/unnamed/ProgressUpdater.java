/*
 * Runnable that keeps Install_Offer's playback display in step with its player. It reads the
 * current position, writes it to the time text and seek bar, then posts itself again on the
 * fragment's handler.
 */
package unnamed;

import com.dorletra.appchallenge.Install_Offer;

import java.util.concurrent.TimeUnit;

public class ProgressUpdater implements Runnable {
    final Install_Offer offer;

    public ProgressUpdater(Install_Offer offerIn) {
        offer = offerIn;
    }

    // Shows the elapsed playback time as mm:ss and reschedules itself every 100 ms.
    public void run() {
        Install_Offer.setPlaybackPosition(offer, (Install_Offer.getPlayer(offer).getCurrentPosition()));
        // Example: a position of 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as
        // 02:05.
        Install_Offer.getTimeText(offer).setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes((long) Install_Offer.getPlaybackPosition(offer)), TimeUnit.MILLISECONDS.toSeconds((long) Install_Offer.getPlaybackPosition(offer)) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) Install_Offer.getPlaybackPosition(offer)))));
        // The seek bar receives the position in milliseconds, so its maximum must also be in
        // milliseconds for the two to line up.
        Install_Offer.getSeekBar(offer).setProgress((int) Install_Offer.getPlaybackPosition(offer));
        // It keeps reposting until its callbacks are removed from the handler.
        Install_Offer.getHandler(offer).postDelayed(this, 100);
    }
}
