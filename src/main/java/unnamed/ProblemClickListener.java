/*
 * Opens the Problem_Image screen from the refer-id activity when its view is clicked. The new
 * screen grows in from the bottom while the current one stays put.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.R;
import com.dorletra.UrlImages.Problem_Image;
import com.dorletra.registration.ReferenceId;

public class ProblemClickListener implements View.OnClickListener {
    final ReferenceId act;

    public ProblemClickListener(ReferenceId act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        Intent problem = new Intent(act, Problem_Image.class);
        act.startActivity(problem);
        // Called right after startActivity so that the two animations apply to this transition.
        act.overridePendingTransition(R.anim.growfrombottom, R.anim.stay);
    }
}
