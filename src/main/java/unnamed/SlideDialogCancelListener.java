/*
 * Dialog button handler that only cancels its own dialog, leaving the slide view untouched.
 */
package unnamed;

import android.content.DialogInterface;

import com.dorletra.slideview.SlideView;

public class SlideDialogCancelListener implements DialogInterface.OnClickListener {

    final SlideView slideView;

    public SlideDialogCancelListener(SlideView slideView) {
        this.slideView = slideView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

    }
}
