/*
 * WebView client for ShopingDetails that times details.updateTask from page loads. A finished page
 * reschedules the task for 3 seconds later while details.active is true. A followed market URI or
 * Play Store link goes to an external ACTION_VIEW activity, with the task cancelled and active
 * cleared, and any other link stays in the WebView with the task pushed 5 seconds out. Unlike
 * DetailWebViewClient, it does not touch a progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorletra.activity.ShopingDetails;

public class ShopWebViewClient extends WebViewClient {
    final ShopingDetails details;

    private ShopWebViewClient(ShopingDetails details) {
        this.details = details;
    }

    public ShopWebViewClient(ShopingDetails shopingDetails, ShopingDetailsBackListener shopingDetailsBackListener) {
        this(shopingDetails);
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
        // SSL errors cancel the load rather than proceeding, so a page with a certificate problem
        // is not shown.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean handled = false;
        // active is cleared first, so only the non-store branch turns it back on.
        details.active = false;

        if (url.startsWith("market") ||
                url.startsWith("https://play.google.com") ||
                url.startsWith("http://play.google.com")) {

            details.handler.removeCallbacks(details.updateTask);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            details.startActivity(intent);
            // Returning true keeps the WebView from loading the store URL itself.
            handled = true;
        } else {
            details.active = true;
            details.handler.removeCallbacks(details.updateTask);
            details.handler.postDelayed(details.updateTask, 5000L);

        }

        return handled;
    }
}
