/*
 * Handles the confirm button of the detail verification dialog. It closes the dialog, then starts
 * either user registration or the sign-up code request, depending on the activity's "from" value.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.dorletra.registration.ReferenceId;

class DetailConfirmListener implements View.OnClickListener {
    final ReferenceIdLookupTask task;
    final Dialog dialog;

    DetailConfirmListener(ReferenceIdLookupTask task, Dialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // A "from" of "other", in any letter case, skips the sign-up code step and goes straight
        // to RegisterUserTask.
        if (task.activity.from.equalsIgnoreCase("other")) {
            try {
                new RegisterUserTask(task.activity).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // The pending value replaces the pending id, so any id set from the lookup's
                // sponserid element is overwritten. SignUpCodeTask then receives that id as
                // params[2].
                ReferenceId.setPendingId(task.activity, ReferenceId.getPendingValue(task.activity));
                new SignUpCodeTask(task.activity).execute(
                        task.activity.mobile,
                        task.activity.email,
                        ReferenceId.getPendingId(task.activity)
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
