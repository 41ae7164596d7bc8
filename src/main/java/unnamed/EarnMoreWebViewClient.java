/*
 * Steers page loads in the offer WebView of EarnMoreDetails and drives that activity's timed
 * updateRunnable. Store links (market or Play web addresses) leave the WebView for an external
 * viewer and stop the timer. Any other link loads in place and restarts the timer at 5 seconds,
 * and each finished load reschedules it at 3 seconds while activity.running is true.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorletra.activity.EarnMoreDetails;

public class EarnMoreWebViewClient extends WebViewClient {

    final EarnMoreDetails activity;

    public EarnMoreWebViewClient(EarnMoreDetails activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {

        boolean returnVal = false;
        // running is cleared first, so a store link leaves it false and onPageFinished will not
        // reschedule.
        activity.running = false;
        if (url.startsWith("market") || url.startsWith("https://play.google.com") || url.startsWith("http://play.google.com")) {
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            activity.handler.removeCallbacks(activity.updateRunnable);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
            // Returning true tells the WebView not to load the store link itself.
            returnVal = true;
        } else {
            activity.running = true;
            // Removing before posting leaves a single pending run from these calls, so repeated
            // redirects push the run back instead of stacking runs.
            activity.handler.removeCallbacks(activity.updateRunnable);
            activity.handler.postDelayed(activity.updateRunnable, 5000);
        }
        return returnVal;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel(); // Reject pages with invalid certificates
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Only loads the WebView was allowed to handle reschedule the callback; after a store link
        // running is false and nothing is posted.
        if(activity.running){
            activity.handler.removeCallbacks(activity.updateRunnable);
            activity.handler.postDelayed(activity.updateRunnable, 3000);
        }
        super.onPageFinished(view, url);
    }


}
