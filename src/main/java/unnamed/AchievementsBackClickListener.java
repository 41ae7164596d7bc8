/*
 * Click handler that calls onBackPressed on the wrapped Achievers_Image screen, so any view it is
 * attached to acts as that screen's back button.
 */
package unnamed;

import android.view.View;

import com.dorletra.UrlImages.Achievers_Image;

public class AchievementsBackClickListener implements View.OnClickListener {
    final Achievers_Image image;

    public AchievementsBackClickListener(Achievers_Image image) {
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        image.onBackPressed();
    }
}
