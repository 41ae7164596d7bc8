/*
 * Click handler that opens details.offerImageUrl in an external viewer. A null or empty value does
 * nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorletra.activity.ShopingDetails;

public class ProductLinkClickListener implements View.OnClickListener {

    final ShopingDetails details;

    public ProductLinkClickListener(ShopingDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        if (details.offerImageUrl != null && details.offerImageUrl.length() > 0) {


            if (details.offerImageUrl.startsWith("http://") || details.offerImageUrl.startsWith("https://")) {

                try {
                    // Each branch catches its own exception, so a URL that no activity can handle
                    // is printed rather than crashing the click.
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(details.offerImageUrl));
                    details.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://" + details.offerImageUrl));
                    details.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    }
}
