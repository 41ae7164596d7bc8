package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for the Google API client (a sign-in service, not rebuilt): it holds nothing.
 */
public class GoogleApiClient {

    /**
     * Stand-in for the Google API client builder (a sign-in service, not rebuilt): nothing connects,
     * so no callback is ever made.
     */
    public static class Builder {

        public Builder(Context context) {
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            return this;
        }

        public Builder addApi(Object api, GoogleSignInOptions options) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }

    /**
     * Stand-in for the Google API client's connection callbacks (a sign-in service, not rebuilt).
     */
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    /**
     * Stand-in for the Google API client's connection-failure listener (a sign-in service, not rebuilt).
     */
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
