/*
 * Submit button of OtherSignUp: it hides the soft keyboard, then runs validateAndRegister; an
 * error while hiding the keyboard is printed and does not stop the submit.
 */
package unnamed;

import android.view.View;

import com.dorletra.registration.OtherSignUp;

public class OtherSignUpClickListener implements View.OnClickListener
{
    final OtherSignUp act;

    public OtherSignUpClickListener(OtherSignUp act)
    {
        this.act = act;
    }

    @Override
    public void onClick(View view)
    {
        try {
            AppUtils.hideKeyboard(act);
        } catch (Exception e) {
            e.printStackTrace();
        }
        act.validateAndRegister();
    }
}
