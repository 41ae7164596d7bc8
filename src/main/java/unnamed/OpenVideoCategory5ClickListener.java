/*
 * Subclass that only fixes the category string to "5"; the inherited onClick builds and starts the
 * intent.
 */
package unnamed;

import com.dorletra.promotion.Promotion_MainPage;

/**
 * Opens Promotional_videos for category 5.
 */
public class OpenVideoCategory5ClickListener extends OpenVideoCategory1ClickListener {
    public OpenVideoCategory5ClickListener(Promotion_MainPage page) {
        super(page, "5");
    }
}
