/*
 * Subclass that only fixes the category string to "3"; the inherited onClick builds and starts the
 * intent.
 */
package unnamed;

import com.dorletra.promotion.Promotion_MainPage;

/**
 * Opens Promotional_videos for category 3.
 */
public class OpenVideoCategory3ClickListener extends OpenVideoCategory1ClickListener {
    public OpenVideoCategory3ClickListener(Promotion_MainPage page) {
        super(page, "3");
    }
}
