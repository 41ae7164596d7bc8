/*
 * Holds a row's ImageView so that ShopOfferListAdapter can reuse it without another lookup.
 */
package unnamed;

import android.widget.ImageView;

public class ShopOfferViewHolder {
    ImageView image;

    ShopOfferViewHolder() {
    }
}
