/*
 * Builds a plain-text send intent that carries the refer id from the session manager, then opens
 * the system chooser with it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.activity.EarnMore;

/**
 * Shares the member's refer id through other apps.
 */
public class EarnMoreShareClickListener implements View.OnClickListener {
    final EarnMore earnMore;

    public EarnMoreShareClickListener(EarnMore earnMore) {
        this.earnMore = earnMore;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, "Join me and earn. My Refer Id: " + earnMore.sessionManager.getReferId());
        // Wrapping the intent in a chooser makes the user pick the receiving app each time instead
        // of using a saved default.
        earnMore.startActivity(Intent.createChooser(i, "Share via"));
    }
}
