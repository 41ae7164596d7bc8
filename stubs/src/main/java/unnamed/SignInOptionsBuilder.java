package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Stand-in for the Google sign-in options builder (a sign-in service, not rebuilt).
 */
public class SignInOptionsBuilder {
    private final GoogleSignInOptions options;

    public SignInOptionsBuilder(GoogleSignInOptions options) {
        this.options = options;
    }

    public SignInOptionsBuilder requestEmail() {
        return this;
    }

    public GoogleSignInOptions build() {
        return options;
    }
}
