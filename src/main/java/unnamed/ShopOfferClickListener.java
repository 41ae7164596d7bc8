/*
 * Opens ShopingDetails with the shop dialog's offer fields as extras, then finishes the dialog so
 * it is gone when the details screen closes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.activity.Dialog_shop;
import com.dorletra.activity.ShopingDetails;

public class ShopOfferClickListener implements View.OnClickListener {

    final Dialog_shop activity;

    public ShopOfferClickListener(Dialog_shop activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ShopingDetails.class);
        intent.putExtra("title", activity.title);
        intent.putExtra("desc", activity.description);
        intent.putExtra("button", activity.buttonText);
        intent.putExtra("img_dynmic", activity.imageDynamic);
        intent.putExtra("url_link", activity.urlLink);
        // The preview link and amount extras are sent as empty strings; the other keys match those
        // OfferClickListener sends, plus offer id, video, image and link.
        intent.putExtra("prv_link", "");
        intent.putExtra("oframount", "");
        intent.putExtra("ofer_id", activity.offerId);
        intent.putExtra("ofer_video", activity.offerVideo);
        intent.putExtra("ofer_image", activity.image);
        intent.putExtra("link", activity.link);
        activity.startActivity(intent);
        activity.finish();
    }
}
