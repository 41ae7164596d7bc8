/*
 * Each click starts the helpline image activity on top of the ReferenceId screen and overrides the
 * transition, using growfrombottom as the enter animation and stay as the exit animation.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.R;
import com.dorletra.UrlImages.HelpLine_Image;
import com.dorletra.registration.ReferenceId;

public class ReferenceIdHelpLineListener implements View.OnClickListener {
    final ReferenceId act;

    public ReferenceIdHelpLineListener(ReferenceId act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        Intent helpline = new Intent(act, HelpLine_Image.class);
        act.startActivity(helpline);
        act.overridePendingTransition(R.anim.growfrombottom, R.anim.stay);
    }
}
