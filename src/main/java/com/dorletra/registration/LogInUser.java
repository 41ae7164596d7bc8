/*
 * Login screen that builds a Google sign-in client requesting email, wires its text links and
 * buttons to listener classes, and turns a successful Google sign-in into a launch of OtherSignUp.
 * A sign-in result arrives either through onActivityResult with request code 9001 or through
 * forwardSignInResult. handleSignInResult then either starts OtherSignUp in a cleared task and
 * finishes, or opens the Google sign-in intent again. The progress dialog is created lazily and
 * shown or hidden through static helpers that take the activity. The client is auto-managed by
 * this activity, which is also its connection-failed listener.
 */
package com.dorletra.registration;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dorletra.R;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;

import unnamed.AboutDialogClickListener;
import unnamed.ChangeDeviceClickListener;
import unnamed.HelpLineClickListener;
import unnamed.ImeiWarningClickListener;
import unnamed.LogInUserRefreshListener;
import unnamed.SignUpClickListener;
import unnamed.WebsiteClickListener;

public class LogInUser extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    Button signInButton, skipButton;
    /**
     * All four status strings start as "N", and nothing in this class assigns them.
     */
    public String userEmailStatus = "N", userNameStatus = "N", userPhoneStatus = "N", userPinStatus = "N";
    TextView helpText, guestText, registerText;
    /**
     * Null until the first showProgress call, after which the same dialog is reused.
     */
    ProgressDialog progressDialog = null;
    public Intent launchIntent;
    private GoogleApiClient googleApiClient;
    boolean signedIn = false;
    ConnectionResult connectionResult;
    boolean resolving, errorShown;

    /**
     * Static accessor that gives code holding the activity access to the private client.
     */
    public static GoogleApiClient getGoogleApiClient(LogInUser ctx) {
        return ctx.googleApiClient;
    }

    /**
     * The dialog is built once, indeterminate with a "loading..." message, and every later call
     * only shows it again.
     */
    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.setIndeterminate(true);
        }
        progressDialog.show();
    }
    /**
     * A null result is ignored. On success the display name and email go into the extras
     * "userName" and "userEmail", and NEW_TASK with CLEAR_TASK removes the existing activities in
     * the task, so back from OtherSignUp cannot return here. On failure the sign-in intent is
     * launched again with code 9001.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        if (result != null) {
            Log.d("googl", "handleSignInResult:" + result.isSuccess());
            if (result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();
                String personName = acct.getDisplayName();
                String personEmail = acct.getEmail();
                Intent commitSignIn = new Intent(LogInUser.this,OtherSignUp.class);
                commitSignIn.putExtra("userEmail",personEmail);
                commitSignIn.putExtra("userName",personName);
                commitSignIn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(commitSignIn);
                this.finish();

                Log.d("googl", "handleSignInResult:" + personName);
            } else {
                // A retry comes back into this method through onActivityResult only when the user
                // finishes with RESULT_OK. A cancelled retry ends the loop.
                startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(googleApiClient), 9001);
            }
        }
    }
    public static void forwardSignInResult(LogInUser ctx, GoogleSignInResult result) {
        ctx.handleSignInResult(result);
    }
    /**
     * hide keeps the dialog object so showProgress can show it again.
     */
    private void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.hide();
        }
    }
    public static void requestShowProgress(LogInUser ctx) {
        ctx.showProgress();
    }
    public static void requestHideProgress(LogInUser ctx) {
        ctx.hideProgress();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 9001 is handled, matching the request made in handleSignInResult. Other codes,
        // non-OK results and a null parsed result lead to no action.
        if (requestCode == 9001) {
            if (resultCode == Activity.RESULT_OK) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                if (result != null) {
                    handleSignInResult(result);
                }
            }
        }
    }
    @Override
    public void onConnected(Bundle connectionHint) {

    }
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // With no resolution available, the Play services error dialog for the code is shown with
        // request code 0, and the method returns.
        if (!result.hasResolution()) {
            GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), this, 0).show();
            return;
        }
        // With a resolution available, the result is stored in connectionResult unless errorShown
        // is set. No resolution is started here.
        if (!errorShown) {
            connectionResult = result;
            if (resolving) {
            }
        }
    }
    @Override
    public void onConnectionSuspended(int cause) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            // The code starts from the current decor-view flags so unrelated bits are kept. Each
            // XOR toggles its flag, setting it if clear and clearing it if already set.
            int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
            int newUiOptions = uiOptions;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
                newUiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            }//end if SDK version 14
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                newUiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
            }//end if SDK version 16
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
                newUiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }//end if SDK version 18
            getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
        }// end ifSDK version 14
        super.setContentView(R.layout.activity_login);
        // DEFAULT_SIGN_IN with requestEmail is what lets handleSignInResult read getEmail from the
        // account.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().build();
        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle
        // and routes unresolved failures to this activity's onConnectionFailed.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this).addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();

        ((Button) super.findViewById(R.id.skip_facebook)).setOnClickListener(new LogInUserRefreshListener(this));
        ((TextView) super.findViewById(R.id.dorletra_website)).setOnClickListener(new WebsiteClickListener(this));
        registerText = (TextView) this.findViewById(R.id.thanks_message);
        registerText.setOnClickListener(new HelpLineClickListener(this));
        helpText = (TextView) super.findViewById(R.id.help_text);
        helpText.setOnClickListener(new AboutDialogClickListener(this));
        guestText = (TextView) super.findViewById(R.id.login_guest_message);
        guestText.setOnClickListener(new ImeiWarningClickListener(this));
        ((TextView) super.findViewById(R.id.my_profile_msg_notify)).setOnClickListener(new ChangeDeviceClickListener(this));
        signInButton = (Button)super.findViewById(R.id.user_signup_attempt);
        signInButton.setOnClickListener(new SignUpClickListener(this));
        skipButton = (Button)super.findViewById(R.id.skip_button);
    }
    @Override
    public void onStart() {
        super.onStart();
    }
}
