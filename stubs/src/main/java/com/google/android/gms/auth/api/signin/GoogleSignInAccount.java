package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for a signed-in Google account (a sign-in service, not rebuilt).
 */
public class GoogleSignInAccount {
    private final String name, email;

    public GoogleSignInAccount(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public String getDisplayName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
