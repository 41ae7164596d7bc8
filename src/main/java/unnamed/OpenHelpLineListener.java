/*
 * Click handler for the ChangeDevice screen that opens HelpLine_Image over it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.R;
import com.dorletra.UrlImages.HelpLine_Image;
import com.dorletra.registration.ChangeDevice;

public class OpenHelpLineListener implements View.OnClickListener {
    final ChangeDevice screen;

    public OpenHelpLineListener(ChangeDevice screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.startActivity(new Intent(screen, HelpLine_Image.class));
        // Called right after startActivity so the new screen grows from the bottom while
        // ChangeDevice stays in place.
        screen.overridePendingTransition(R.anim.growfrombottom, R.anim.stay);
    }
}
