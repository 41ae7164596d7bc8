/*
 * Back button on the OtherSignUp screen; a click takes the same onBackPressed path as the system
 * back key.
 */
package unnamed;

import android.view.View;

import com.dorletra.registration.OtherSignUp;

public class OtherSignUpBackListener implements View.OnClickListener {
    final OtherSignUp act;

    public OtherSignUpBackListener(OtherSignUp act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        act.onBackPressed();
    }
}
