/*
 * Dismisses the details screen's progress dialog if it is showing, then opens that screen's
 * urlLink with an ACTION_VIEW intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.dorletra.activity.EarnMoreDetails;

public class OpenOfferUrlRunnable implements Runnable {
    final EarnMoreDetails activity;

    public OpenOfferUrlRunnable(EarnMoreDetails activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.progressDialog != null
                && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        Intent i;
        try {
            // A null link, or no app able to view it, makes these calls throw; the exception is
            // caught and printed.
            i = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.urlLink));
            activity.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
