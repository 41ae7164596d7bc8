package unnamed;

import android.view.View;

import com.dorletra.registration.LogInUser;
import com.google.android.gms.auth.api.Auth;

/**
 * Starts the Google sign-in; LogInUser.onActivityResult takes the result under the same code 9001.
 */
public class SignUpClickListener implements View.OnClickListener {
    final LogInUser login;

    public SignUpClickListener(LogInUser login) {
        this.login = login;
    }

    @Override
    public void onClick(View view) {
        login.startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(LogInUser.getGoogleApiClient(login)), 9001);
    }
}
