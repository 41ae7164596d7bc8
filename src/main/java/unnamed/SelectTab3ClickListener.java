/*
 * Same click behaviour as SelectTab1ClickListener, with the type string "3".
 */
package unnamed;

import com.dorletra.promotion.Promotional_videos;

/**
 * Switches Promotional_videos to tab 3.
 */
public class SelectTab3ClickListener extends SelectTab1ClickListener {
    public SelectTab3ClickListener(Promotional_videos videos) {
        super(videos, "3");
    }
}
