/*
 * Ok handler for the unfinished-challenge alert that ChallengeStatusTask shows. It opens
 * InstallSlideView from the task's activity and then finishes that activity, so going back does
 * not return to it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.dorletra.slideview.InstallSlideView;

class StatusDialogClickListener implements DialogInterface.OnClickListener {
    final ChallengeStatusTask csT;

    StatusDialogClickListener(ChallengeStatusTask csT) {
        this.csT = csT;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent1 = new Intent(this.csT.activity , InstallSlideView.class);
        this.csT.activity.startActivity(intent1);
        this.csT.activity.finish();
    }
}
