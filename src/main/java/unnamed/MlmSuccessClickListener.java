/*
 * Moves from MLM_Success to SlideView with a custom transition and marks the session as logged in.
 * As a result, WelcomeBanner sends later launches straight to SlideView.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.R;
import com.dorletra.appchallenge.MLM_Success;
import com.dorletra.slideview.SlideView;

public class MlmSuccessClickListener implements View.OnClickListener {
    final MLM_Success success;

    public MlmSuccessClickListener(MLM_Success success) {
        this.success = success;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.success, SlideView.class);
        this.success.startActivity(intent);
        this.success.finish();
        // finish() only schedules the activity to close, so the login flag and the transition
        // below still take effect.
        this.success.session.setLoggedIn(true);
        this.success.overridePendingTransition(R.anim.activity_in, R.anim.hold);
    }
}
