/*
 * Click handler for a promotion tile that starts Promotional_videos from the page's activity and
 * passes the category string as the typeValue extra; the subclasses change only that string.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.promotion.Promotion_MainPage;
import com.dorletra.promotion.Promotional_videos;

/**
 * Opens Promotional_videos for the tile's category; the category goes as the "typeValue" extra.
 */
public class OpenVideoCategory1ClickListener implements View.OnClickListener {
    final Promotion_MainPage page;
    final String type;

    /**
     * The public one-argument form fixes category "1".
     */
    public OpenVideoCategory1ClickListener(Promotion_MainPage page) {
        this(page, "1");
    }

    /**
     * The package-private constructor lets subclasses pass "2" to "6".
     */
    OpenVideoCategory1ClickListener(Promotion_MainPage page, String type) {
        this.page = page;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(page.getActivity(), Promotional_videos.class);
        intent.putExtra("typeValue", type);
        page.startActivity(intent);
    }
}
