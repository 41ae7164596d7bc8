/*
 * Downloads an audio clip on a background thread into a temporary external file, reports percent
 * progress to the slide view, and then either renames and plays the file or shows a failure
 * dialog. The AsyncTask callbacks hand off to downloadAudio, updateProgress and
 * onDownloadFinished. contentLength and downloadFailed are written in the background and read
 * afterwards on the UI thread. The task works directly on SlideView's fields: it sets url and
 * player, toggles progressView and playButton, and sets the button tag that the play click
 * listeners read.
 */
package unnamed;

import com.dorletra.R;
import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.dorletra.slideview.SlideView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class AudioDownloadTask extends AsyncTask {

    final SlideView slideView;

    /**
     * Length from the response header. URLConnection reports -1 when the length is unknown, and
     * then any file size passes the completion check. A value of 0 makes the percent division
     * throw, which the catch records as a failed download.
     */
    int contentLength;

    /**
     * Set by any exception in downloadAudio. It forces the failure dialog whatever the file size.
     */
    boolean downloadFailed;

    private AudioDownloadTask(SlideView slideView) {
        this.slideView = slideView;
    }

    /**
     * Only the view is kept; the listener argument is dropped, and callers pass null.
     */
    public AudioDownloadTask(SlideView slideView, SlideDialogCancelListener slideDialogCancelListener) {
        this(slideView);
    }

    /**
     * Always returns null. The outcome is carried by downloadFailed and by the temp file on disk.
     */
    protected String downloadAudio(String... element) {
        InputStream input = null;
        OutputStream output = null;
        try {

            // The account's language code chooses between two fixed audio URLs. The choice is
            // stored on the view and reused below for the body stream.
            if (slideView.account.getLanguageCode().equalsIgnoreCase("98")) {
                this.slideView.url = new URL(
                        "http://apps.rewardhub.example/promotion/audio/RewardHub_Audio_After_Challenge.mp3");
            } else {
                this.slideView.url = new URL(
                        "http://apps.rewardhub.example/promotion/audio/RewardHub_Audio_After_Challenge_english.mp3");
            }

            // This connection is used only to read the length header. openStream below opens a
            // second connection to the same URL for the bytes.
            URLConnection connection = this.slideView.url.openConnection();
            connection.connect();
            this.contentLength = connection.getContentLength();

            input = new BufferedInputStream(this.slideView.url.openStream());

            this.slideView.isStorageReadable();
            this.slideView.isMounted();
            // Bytes go to champ_install.temp. They become champ_install.mp3 only after
            // onDownloadFinished accepts the size.
            output = new FileOutputStream(this.slideView.getExternalFile("champ_install.temp")
                    .getAbsolutePath());

            byte data[] = new byte[1024];
            long total = 0;

            int count;
            // Example: with contentLength 204800 and 102400 bytes read, the percent is
            // 102400*100/204800 = 50. total is a long, so total*100 cannot overflow for large
            // files.
            while ((count = input.read(data)) != -1) {
                total += count;
                // publishing the progress....
                publishProgress(new Integer[]{(int) (total * 100 / this.contentLength)});
                output.write(data, 0, count);
            }

            // Streams are closed here on success and again in finally, which also covers the
            // exception path. Errors from the later closes are only printed.
            output.flush();
            output.close();
            input.close();
        } catch (Exception e) {
            this.downloadFailed = true;
            e.printStackTrace();
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (input != null) {
                    input.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Runs on the UI thread after the background work. element is always null here.
     */
    protected void onDownloadFinished(String element) {
        try {
            File currentFile = this.slideView.getExternalFile("champ_install.temp");
            Log.d("Length header", contentLength + "");
            Log.d("Length file", (int) currentFile.length() + "");
            // The download counts as complete only when no error occurred and the file is at least
            // as long as the length the server reported.
            if (!downloadFailed && (int) currentFile.length() >= contentLength) {

                File newFile = this.slideView.getExternalFile("champ_install.mp3");
                // The rename must precede setDataSource below, which opens champ_install.mp3 and
                // not the temp name.
                currentFile.renameTo(newFile);

                // Swaps the spinner for the button, shown as pause and tagged "pause", so the next
                // click on the play listeners pauses playback.
                this.slideView.progressView.setVisibility(View.GONE);
                this.slideView.playButton.setVisibility(View.VISIBLE);
                this.slideView.playButton.setImageResource(R.drawable.ic_pause_circle_outline_black_48dp);
                this.slideView.playButton.setTag("pause");

                try {

                    this.slideView.player = new MediaPlayer();
                    this.slideView.player.setDataSource(this.slideView.getExternalFile("champ_install.mp3")
                            .getAbsolutePath());
                    // prepare is synchronous on the local file. setAudioPlayed runs only if
                    // prepare and start did not throw.
                    this.slideView.player.prepare();
                    this.slideView.player.start();
                    this.slideView.account.setAudioPlayed(true);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The dialog's OK handler puts the button back into its download state.
                new AlertDialog.Builder(this.slideView)
                        .setMessage(
                                "Download failed. Kindly try again later after some time.")
                        .setPositiveButton("OK", new DownloadFailedListener(this)).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * progress[0] is the percent computed in downloadAudio.
     */
    protected void updateProgress(Integer... progress) {
        this.slideView.progressView.setProgress(progress[0]);
        super.onProgressUpdate(progress);

    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return downloadAudio((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        onDownloadFinished((String) o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * The raw AsyncTask passes Object[]. The cast holds only because publishProgress is always
     * given an Integer[].
     */
    @Override
    protected void onProgressUpdate(Object[] objects) {
        updateProgress((Integer[]) objects);
    }
}
