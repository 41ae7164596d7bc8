/*
 * Click listener that passes each tap to act.validateAndSubmit.
 */
package unnamed;

import android.view.View;

import com.dorletra.registration.NewTransPwd;

public class TransPwdSubmitClickListener implements View.OnClickListener {
    final NewTransPwd act;

    public TransPwdSubmitClickListener(NewTransPwd act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        act.validateAndSubmit();
    }
}
