/*
 * Subclass that only fixes the category string to "6"; the inherited onClick builds and starts the
 * intent.
 */
package unnamed;

import com.dorletra.promotion.Promotion_MainPage;

/**
 * Opens Promotional_videos for category 6.
 */
public class OpenVideoCategory6ClickListener extends OpenVideoCategory1ClickListener {
    public OpenVideoCategory6ClickListener(Promotion_MainPage page) {
        super(page, "6");
    }
}
