/*
 * OK-button handler for the update result dialog; it finishes the UpdateTransPwd screen held by
 * the task that created it.
 */
package unnamed;

import android.content.DialogInterface;

class FinishOnOkListener implements android.content.DialogInterface.OnClickListener {
    final UpdateTransPwdTask task;

    FinishOnOkListener(UpdateTransPwdTask task)
    {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.page.finish();
    }
}
