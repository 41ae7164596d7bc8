package unnamed;

import android.support.v4.content.ContextCompat;
import com.dorletra.R;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.dorletra.slideview.SlideView;

/**
 * Same three-state switch as SlidePlayClickListener, except that the play state also checks
 * storage permission, because the file being played is on external storage.
 */
public class SlidePlayPermissionClickListener implements View.OnClickListener {

    final SlideView slideView;

    public SlidePlayPermissionClickListener(SlideView slideView) {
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

            this.slideView.progressView.setVisibility(View.VISIBLE);
            this.slideView.playButton.setVisibility(View.GONE);
            // Without a connection the spinner is hidden again and the dialog is shown.
            if (AppUtils.isNetworkConnected(this.slideView)) {

                if(ContextCompat.checkSelfPermission(this.slideView,"android.permission.WRITE_EXTERNAL_STORAGE")!= PackageManager.PERMISSION_GRANTED)
                {
                    // Request code 12 is what the activity receives in its permission-result
                    // callback.
                    ActivityCompat.requestPermissions(this.slideView,new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},12);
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

            // If permission was revoked after the download, nothing plays and the tag stays
            // "play".
            if (ContextCompat.checkSelfPermission(this.slideView, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this.slideView, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 12);
            }
            else{
                this.slideView.playButton.setImageResource(R.drawable.ic_pause_circle_outline_black_48dp);
                this.slideView.playButton.setTag("pause");

                // Assumes the player was already created by a finished download.
                this.slideView.player.start();
            }
        }
        //This will pause the audio
        else if (this.slideView.playButton.getTag().toString().equalsIgnoreCase("pause")) {
            this.slideView.playButton.setImageResource(R.drawable.ic_play_circle_outline_black_48dp);
            this.slideView.playButton.setTag("play");

            // The tag is set back to "play", so the next tap takes the play branch and its
            // permission check again.
            this.slideView.player.pause();
        }
    }
}
