/*
 * Drives the offer web view for Install_Service, using the awaitingRedirect flag, handler and
 * redirectRunnable held by the activity. Each navigation to a non-store URL sets awaitingRedirect
 * and reschedules redirectRunnable for 5000 ms later. A page that finishes while still awaiting
 * shortens that to 3000 ms. A store link (market scheme, or play.google.com over http or https)
 * cancels the timer, dismisses the progress dialog and opens the link in an external app.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorletra.appchallenge.Install_Service;

public class InstallWebViewClient extends WebViewClient {
    final Install_Service service;

    @Override
    public void onPageFinished(WebView webView, String str) {
        if (this.service.awaitingRedirect) {
            // Removing the callback first keeps only one redirect pending; without it every page
            // in a redirect chain would queue another run.
            this.service.handler.removeCallbacks(this.service.redirectRunnable);
            this.service.handler.postDelayed(this.service.redirectRunnable, 3000);
        }
        super.onPageFinished(webView, str);
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // The default implementation cancels the load
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        this.service.awaitingRedirect = false;
        if (url.startsWith("market") || url.startsWith("https://play.google.com") || url.startsWith("http://play.google.com")) {
            if (this.service.progressDialog != null && this.service.progressDialog.isShowing()) {
                this.service.progressDialog.dismiss();
            }
            this.service.handler.removeCallbacks(this.service.redirectRunnable);
            this.service.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            // Returning true tells the WebView not to load the store URL itself.
            return true;
        }
        this.service.awaitingRedirect = true;
        this.service.handler.removeCallbacks(this.service.redirectRunnable);
        this.service.handler.postDelayed(this.service.redirectRunnable, 5000);
		// Returning false lets the WebView load the URL itself.
		return false;
    }

    public InstallWebViewClient(Install_Service install_Service) {
        this.service = install_Service;
    }
}
