/*
 * Runnable that closes the details progress dialog if it is showing, then opens details.urlLink
 * with an ACTION_VIEW intent. Any failure, such as having no activity to handle the URL, is
 * printed instead of thrown.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.dorletra.activity.ShoppingDetails;

public class OpenUrlRunnable implements Runnable {

    final ShoppingDetails details;

    public OpenUrlRunnable(ShoppingDetails details) {
        this.details = details;
    }

    @Override
    public void run() {
        if (details.progressDialog != null && details.progressDialog.isShowing())
            details.progressDialog.dismiss();

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(details.urlLink));
            details.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
