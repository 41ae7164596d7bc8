package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Google sign-in (a sign-in service, not rebuilt): the sign-in intent is the
 * system's account chooser for Google accounts, and its result gives the chosen account (e-mail,
 * with the part before '@' as the name).
 */
public class GoogleSignInApi {

    public Intent getSignInIntent(GoogleApiClient client) {
        return AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"},
                false, null, null, null, null);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (email == null) {
            return new GoogleSignInResult(null);
        }
        return new GoogleSignInResult(new GoogleSignInAccount(email.split("@")[0], email));
    }
}
