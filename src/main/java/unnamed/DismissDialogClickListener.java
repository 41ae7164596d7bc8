/*
 * Click handler that cancels the sign-up image chooser dialog. The isShowing check makes a click
 * on an already closed dialog do nothing.
 */
package unnamed;

import android.view.View;

import com.dorletra.registration.SignUp;

//close dialog
public class DismissDialogClickListener implements View.OnClickListener
{
    final SignUp signUp;


    public DismissDialogClickListener(SignUp signUp)
    {
        this.signUp = signUp;
    }

    @Override
    public void onClick(View v)
    {
        if(signUp.imageChooserDialog.isShowing())
        {
            signUp.imageChooserDialog.cancel();
        }
    }
}
