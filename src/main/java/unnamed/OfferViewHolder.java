/*
 * Caches one row's views in that row's tag, so a recycled row skips findViewById.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public class OfferViewHolder {
    ImageView image;
    ImageView statusIcon;
    TextView title;
    TextView subtitle;
    TextView amount;
    TextView statusText;

    OfferViewHolder() {}
}
