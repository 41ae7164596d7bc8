package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

/**
 * Stand-in for Google sign-in's entry points (a sign-in service, not rebuilt).
 */
public class Auth {
    public static final Object GOOGLE_SIGN_IN_API = "GOOGLE_SIGN_IN_API";
    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();
}
