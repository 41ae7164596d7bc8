/*
 * Dialog button handler that frees the slide view's media player, if one exists, and then finishes
 * the slide activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.dorletra.slideview.SlideView;

public class SlideDialogReleaseListener implements DialogInterface.OnClickListener {

    final SlideView slideView;

    public SlideDialogReleaseListener(SlideView slideView) {
        this.slideView = slideView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // player stays null until a download succeeds, so the check prevents a null call.
        if (this.slideView.player != null) {
            this.slideView.player.release();
        }
        this.slideView.finish();
    }
}
