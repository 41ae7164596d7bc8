package unnamed;

import android.view.View;

import com.dorletra.promotion.Promotional_videos;
import com.dorletra.redeemvia.RechargeSuccessful;

/**
 * The on-screen back control behaves like the system back key, for Promotional_videos or for
 * RechargeSuccessful's activity.
 */
public class BackClickListener implements View.OnClickListener {
    final Promotional_videos videos;
    final RechargeSuccessful result;

    public BackClickListener(Promotional_videos videos) {
        this.videos = videos;
        this.result = null;
    }

    public BackClickListener(RechargeSuccessful result) {
        this.videos = null;
        this.result = result;
    }

    @Override
    public void onClick(View view) {
        if (videos != null) {
            videos.onBackPressed();
        } else {
            result.getActivity().onBackPressed();
        }
    }
}
