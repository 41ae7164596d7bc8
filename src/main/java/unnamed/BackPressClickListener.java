/*
 * Click handler that runs the Recharge_Pay activity's own back-press handling, so the view acts
 * like the system back key.
 */
package unnamed;

import android.view.View;

import com.dorletra.fragments.Recharge_Pay;

public class BackPressClickListener implements View.OnClickListener {

    final Recharge_Pay activity;

    public BackPressClickListener(Recharge_Pay activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.onBackPressed();
    }
}
