package com.dorletra.appchallenge;

import android.app.Activity;
import android.os.Bundle;

import com.dorletra.R;

import unnamed.AppUtils;
import unnamed.ConnectivityChecker;
import unnamed.MlmSuccessClickListener;
import unnamed.PayoutTask;
import unnamed.SessionManager;
import unnamed.UserInfoTask;

/**
 * "Challenge completed" screen, opened by ChallengeOfferListAdapter. It claims the payout (PayoutTask,
 * then ChallengeStatusTask), refreshes the member (UserInfoTask) and goes on to SlideView
 * (MlmSuccessClickListener).
 */
public class MLM_Success extends Activity {

    public SessionManager member, session;
    public ConnectivityChecker networkChecker;
    public String status = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mlm_success);
        member = session = new SessionManager(getApplicationContext());
        networkChecker = new ConnectivityChecker(getApplicationContext());
        findViewById(R.id.mlm_continue).setOnClickListener(new MlmSuccessClickListener(this));

        if (networkChecker.isConnected()) {
            // Tasks run one after another, so the member is loaded after the payout's answer.
            new PayoutTask(this).execute();
            new UserInfoTask(this).execute();
        } else {
            AppUtils.showNoConnectionDialog(this);
        }
    }
}
