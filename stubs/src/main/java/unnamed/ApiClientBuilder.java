package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Stand-in for the Google API client builder (a sign-in service, not rebuilt): nothing connects,
 * so no callback is ever made.
 */
public class ApiClientBuilder {

    public ApiClientBuilder(Context context) {
    }

    public ApiClientBuilder enableAutoManage(FragmentActivity activity, ApiConnectionFailedListener listener) {
        return this;
    }

    public ApiClientBuilder addApi(Object api, GoogleSignInOptions options) {
        return this;
    }

    public ApiClient build() {
        return new ApiClient();
    }
}
