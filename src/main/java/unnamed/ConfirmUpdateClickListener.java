/*
 * Dialog button handler that sends the old and new password captured at construction to the server
 * through UpdateTransPwdTask. Connectivity is checked at click time, and without a connection only
 * the no-connection dialog appears.
 */
package unnamed;

import android.content.DialogInterface;

import com.dorletra.registration.UpdateTransPwd;

public class ConfirmUpdateClickListener implements android.content.DialogInterface.OnClickListener {
    final UpdateTransPwd page;
    final String oldPassword;
    final String newPassword;

    public ConfirmUpdateClickListener(UpdateTransPwd page, String oldPassword, String newPassword)
    {
        this.page = page;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The button index in which is ignored, so any button wired to this listener triggers the
        // update.
        if(page.networkChecker.isConnected())
        {
            // Argument order matters here: the task reads p[0] as the old password and p[1] as the
            // new one.
            try{
                //edit password

                new UpdateTransPwdTask(page).execute(oldPassword,newPassword);

            }catch (Exception e)
            {
                e.printStackTrace();
            }
            finally {

            }
        }
        else
            AppUtils.showNoConnectionDialog(page);
    }
}
