/*
 * Drives a ShoppingDetails WebView. After each finished page it reschedules details.updateTask on
 * details.handler for 3 seconds later, as long as details.active is true. When a link is followed,
 * market URIs and Play Store pages go to an external ACTION_VIEW activity; any other link loads in
 * the view and pushes updateTask to 5 seconds. Every scheduling first removes the pending
 * callbacks, so these calls leave at most one updateTask queued.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorletra.activity.ShoppingDetails;

public class DetailWebViewClient extends WebViewClient {
    final ShoppingDetails details;

    private DetailWebViewClient(ShoppingDetails details) {
        this.details = details;
    }

    public DetailWebViewClient(ShoppingDetails shoppingDetails, OfferActionClickListener offerActionClickListener) {
        this(shoppingDetails);
    }

    @Override
    public void onPageFinished(WebView webview, String url) {
        if (details.active) {
            details.handler.removeCallbacks(details.updateTask);
            details.handler.postDelayed(details.updateTask, 3000L);
        }
        super.onPageFinished(webview, url);
    }

    @Override
    public void onPageStarted(WebView webview, String url, Bitmap favicon) {
        super.onPageStarted(webview, url, favicon);
    }

    @Override
    public void onReceivedSslError(WebView webview, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(webview, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String url) {
        boolean handled = false;

        // active is cleared first, so the Play Store branch leaves it false and onPageFinished
        // stops rescheduling.
        details.active = false;

        if (url.startsWith("market") ||
                url.startsWith("https://play.google.com") ||
                url.startsWith("http://play.google.com")) {

            // Closes the details dialog before leaving for the store, and cancels the pending
            // updateTask so it cannot fire afterwards.
            if (details.progressDialog != null && details.progressDialog.isShowing())
                details.progressDialog.dismiss();

            details.handler.removeCallbacks(details.updateTask);

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            details.startActivity(intent);
            // Returning true stops the WebView from loading the store URL itself.
            handled = true;
        } else {
            details.active = true;
            details.handler.removeCallbacks(details.updateTask);
            // Returning false lets the WebView load the link, with updateTask held 5 seconds out
            // until onPageFinished shortens the wait to 3.
            details.handler.postDelayed(details.updateTask, 5000L);

        }

        return handled;
    }
}
