/*
 * Dialog button listener that only dismisses the dialog; unlike cancel, dismiss does not fire the
 * dialog's cancel listener.
 */
package unnamed;

import android.content.DialogInterface;

import com.dorletra.registration.UpdateTransPwd;

public class UpdateTransPwdDismissListener implements android.content.DialogInterface.OnClickListener {
    final UpdateTransPwd page;

    public UpdateTransPwdDismissListener(UpdateTransPwd page)
    {
        this.page = page;
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        di.dismiss();
    }
}
