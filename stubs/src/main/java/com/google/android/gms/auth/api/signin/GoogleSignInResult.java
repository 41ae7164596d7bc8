package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for a Google sign-in result (a sign-in service, not rebuilt): successful when it
 * carries an account.
 */
public class GoogleSignInResult {
    private final GoogleSignInAccount account;

    public GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    public boolean isSuccess() {
        return account != null;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }
}
