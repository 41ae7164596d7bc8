/*
 * A click handler shared by the tab listeners. With a network connection it writes its type string
 * into the screen's type field and starts a new PromotionLoadTask; without one it only shows the
 * no-connection dialog.
 */
package unnamed;

import android.view.View;

import com.dorletra.promotion.Promotional_videos;

/**
 * Switches Promotional_videos to the tab's type and loads its items again.
 */
public class SelectTab1ClickListener implements View.OnClickListener {
    final Promotional_videos videos;
    final String type;

    /**
     * The public constructor fixes type "1". The subclasses pass "2" and "3" through the
     * package-private constructor.
     */
    public SelectTab1ClickListener(Promotional_videos videos) {
        this(videos, "1");
    }

    SelectTab1ClickListener(Promotional_videos videos, String type) {
        this.videos = videos;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isNetworkConnected(videos)) {
            videos.type = type;
            new PromotionLoadTask(videos).execute();
        } else {
            AppUtils.showNoConnectionDialog(videos);
        }
    }
}
