package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dorletra.R;
import com.dorletra.registration.ChangeDevice;
import com.dorletra.registration.ForgotTransPwd;

/**
 * "Forgot transaction password" link: opens the transaction-password reset for the refer id typed
 * on ChangeDevice, kept as the session's refer id and member id (the device is logged out).
 */
public class OpenTransPwdListener implements View.OnClickListener {
    final ChangeDevice screen;

    public OpenTransPwdListener(ChangeDevice screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        String referId = ((EditText) screen.findViewById(R.id.trans_pwd_et)).getText().toString().trim();
        screen.dialogHelper.setReferId(referId);
        screen.dialogHelper.saveUserId(referId);
        screen.startActivity(new Intent(screen, ForgotTransPwd.class));
        screen.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
    }
}
