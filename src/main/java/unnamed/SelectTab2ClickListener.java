/*
 * Same click behaviour as SelectTab1ClickListener, with the type string "2".
 */
package unnamed;

import com.dorletra.promotion.Promotional_videos;

/**
 * Switches Promotional_videos to tab 2.
 */
public class SelectTab2ClickListener extends SelectTab1ClickListener {
    public SelectTab2ClickListener(Promotional_videos videos) {
        super(videos, "2");
    }
}
