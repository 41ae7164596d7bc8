/*
 * Subclass that only fixes the category string to "4"; the inherited onClick builds and starts the
 * intent.
 */
package unnamed;

import com.dorletra.promotion.Promotion_MainPage;

/**
 * Opens Promotional_videos for category 4.
 */
public class OpenVideoCategory4ClickListener extends OpenVideoCategory1ClickListener {
    public OpenVideoCategory4ClickListener(Promotion_MainPage page) {
        super(page, "4");
    }
}
