/*
 * Subclass that only fixes the category string to "2"; the inherited onClick builds and starts the
 * intent.
 */
package unnamed;

import com.dorletra.promotion.Promotion_MainPage;

/**
 * Opens Promotional_videos for category 2.
 */
public class OpenVideoCategory2ClickListener extends OpenVideoCategory1ClickListener {
    public OpenVideoCategory2ClickListener(Promotion_MainPage page) {
        super(page, "2");
    }
}
