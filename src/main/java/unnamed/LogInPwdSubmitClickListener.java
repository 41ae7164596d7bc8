/*
 * Hands each click to submitNewPassword on the NewLogInPwd screen it was built with.
 */
package unnamed;

import android.view.View;

import com.dorletra.registration.NewLogInPwd;

public class LogInPwdSubmitClickListener implements View.OnClickListener {
    final NewLogInPwd act;

    public LogInPwdSubmitClickListener(NewLogInPwd act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        act.submitNewPassword();
    }
}
