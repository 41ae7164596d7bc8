package unnamed;

import android.support.v4.content.ContextCompat;
import com.dorletra.R;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.dorletra.slideview.SlideView;

/**
 * Drives the play button as a three-state switch keyed by its tag: "download", "play" and "pause".
 * The tag must never be null, or getTag().toString() throws.
 */
public class SlidePlayClickListener implements View.OnClickListener {

    final SlideView slideView;

    public SlidePlayClickListener(SlideView slideView) {
        this.slideView = slideView;
    }

    @Override
    public void onClick(View v) {

    	/*
    	 * This play button is going handle following task
    	 * 1.Download record voice from the server
    	 * 2.Play the voice stored locally
    	 * 3.Pause the voice played from local directory
    	 */

        //This is to download the voice from the server
        if (this.slideView.playButton.getTag().toString().equalsIgnoreCase("download")) {

            // The spinner is shown and the button hidden before the network and permission checks;
            // AudioDownloadTask restores them when it ends, the offline branch below at once, and the
            // activity when the storage permission is denied.
            this.slideView.progressView.setVisibility(View.VISIBLE);
            this.slideView.playButton.setVisibility(View.GONE);
            if (AppUtils.isNetworkConnected(this.slideView)) {

                // Storage permission is needed because the file is written to external storage.
                if(ContextCompat.checkSelfPermission(this.slideView,"android.permission.WRITE_EXTERNAL_STORAGE")!= PackageManager.PERMISSION_GRANTED)
                {
                    // Request code 12 is what the activity receives in its permission-result
                    // callback.
                    ActivityCompat.requestPermissions(slideView,new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},12);
                }
            else{
                   new AudioDownloadTask(this.slideView,null).execute(new String[0]);
                }

            } else {
                this.slideView.progressView.setVisibility(View.GONE);
                this.slideView.playButton.setVisibility(View.VISIBLE);
                AppUtils.showNoConnectionDialog(this.slideView);
            }
        }
        //This is to play local data
        else if (this.slideView.playButton.getTag().toString().equalsIgnoreCase("play")) {
            this.slideView.playButton.setImageResource(R.drawable.ic_pause_circle_outline_black_48dp);
            this.slideView.playButton.setTag("pause");

            // Assumes the player was already created by a finished download.
            this.slideView.player.start();
        }
        //This will pause the audio
        else if (this.slideView.playButton.getTag().toString().equalsIgnoreCase("pause")) {
            this.slideView.playButton.setImageResource(R.drawable.ic_play_circle_outline_black_48dp);
            this.slideView.playButton.setTag("play");

            this.slideView.player.pause();
        }
    }
}
