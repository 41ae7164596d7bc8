/*
 * Opens the details screen's offerVideo address in whichever app handles a view intent, and does
 * nothing when the address is null or empty.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorletra.activity.ShopingDetails;

public class ShopingDetailsOpenUrlListener implements View.OnClickListener {

    final ShopingDetails details;

    public ShopingDetailsOpenUrlListener(ShopingDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        if (!(details.offerVideo == null || details.offerVideo.length() <= 0)) {
            if (details.offerVideo.startsWith("http://") || details.offerVideo.startsWith("https://")) {
                try {
                    Intent p = new Intent(Intent.ACTION_VIEW, Uri.parse(details.offerVideo));
                    // startActivity throws when no app can handle the intent; the catch only
                    // prints the error.
                    details.startActivity(p);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Intent p = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + details.offerVideo));
                    details.startActivity(p);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
