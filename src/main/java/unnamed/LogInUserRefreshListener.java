package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.R;
import com.dorletra.registration.LogInUser;
import com.dorletra.registration.SignUp;

/**
 * Skips the Google sign-in: opens the manual sign-up form instead of this screen.
 */
public class LogInUserRefreshListener implements View.OnClickListener {
    final LogInUser login;

    public LogInUserRefreshListener(LogInUser login) {
        this.login = login;
    }

    @Override
    public void onClick(View view) {
        login.startActivity(new Intent(login, SignUp.class));
        login.finish();
        login.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
    }
}
