package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.registration.ChangeDevice;
import com.dorletra.registration.ForgotTransPwd;

/**
 * "Forgot transaction password" link: opens the transaction-password reset.
 */
public class OpenTransPwdListener implements View.OnClickListener {
    final ChangeDevice screen;

    public OpenTransPwdListener(ChangeDevice screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.startActivity(new Intent(screen, ForgotTransPwd.class));
        screen.overridePendingTransition(2130968596, 2130968597);
    }
}
