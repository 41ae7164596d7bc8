package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google sign-in options (a sign-in service, not rebuilt): d is the default sign-in.
 */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions d = new GoogleSignInOptions();
}
