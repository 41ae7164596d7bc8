/*
 * When the failure dialog's button is pressed, this restores the pre-download state: the tag goes
 * back to "download" so the next play click retries, the spinner is hidden, and the download icon
 * returns.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.dorletra.R;

class DownloadFailedListener implements DialogInterface.OnClickListener {

    final AudioDownloadTask task;

    DownloadFailedListener(AudioDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        this.task.slideView.playButton.setTag("download");
        this.task.slideView.progressView.setVisibility(View.GONE);
        this.task.slideView.playButton.setVisibility(View.VISIBLE);
        this.task.slideView.playButton.setImageResource(R.drawable.ic_download_circle);
    }
}
