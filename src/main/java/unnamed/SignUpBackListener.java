/*
 * Makes its view behave like the back key on the SignUp screen by calling onBackPressed on that
 * activity.
 */
package unnamed;

import android.view.View;

import com.dorletra.registration.SignUp;

public class SignUpBackListener implements View.OnClickListener {
    final SignUp act;

    public SignUpBackListener(SignUp act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        act.onBackPressed();
    }
}
