package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google sign-in options (a sign-in service, not rebuilt).
 */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    /**
     * Stand-in for the Google sign-in options builder (a sign-in service, not rebuilt).
     */
    public static class Builder {
        private final GoogleSignInOptions options;

        public Builder(GoogleSignInOptions options) {
            this.options = options;
        }

        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return options;
        }
    }
}
