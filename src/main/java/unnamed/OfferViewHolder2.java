package unnamed;

import android.widget.ImageView;

/**
 * Keeps the row's image view so a reused row skips findViewById.
 */
public class OfferViewHolder2 {
    ImageView image;

    OfferViewHolder2() {
    }
}
