/*
 * Forwards each click on its view to the login-code activity's verifyCode method. It passes along
 * no state of its own.
 */
package unnamed;

import android.view.View;

import com.dorletra.registration.RecieveLogInCode;

public class LogInCodeClickListener implements View.OnClickListener {
    final RecieveLogInCode act;

    public LogInCodeClickListener(RecieveLogInCode act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        act.verifyCode();
    }
}
