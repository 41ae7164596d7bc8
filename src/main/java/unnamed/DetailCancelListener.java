/*
 * Closes the detail verification dialog when its cancel button is tapped. It leaves the lookup
 * task and the activity state unchanged.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

class DetailCancelListener implements View.OnClickListener {
    final ReferenceIdLookupTask task;
    final Dialog dialog;

    DetailCancelListener(ReferenceIdLookupTask task, Dialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
