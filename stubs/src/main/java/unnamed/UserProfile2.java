package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Stand-in for a Google sign-in result (a sign-in service, not rebuilt): successful when it
 * carries an account.
 */
public class UserProfile2 {
    private final GoogleSignInAccount account;

    public UserProfile2(GoogleSignInAccount account) {
        this.account = account;
    }

    public boolean isSuccess() {
        return account != null;
    }

    public GoogleSignInAccount getAccount() {
        return account;
    }
}
