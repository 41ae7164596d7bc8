/*
 * Shows a "How to Invite?" alert explaining how to share a message or the referral id. Since
 * setCancelable(false) blocks Back, the Ok button, handled by HowToDialogDismissListener, is the
 * only way to close it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dorletra.appchallenge.Invite;

public class InviteHowToClickListener implements View.OnClickListener {
    final Invite invite;

    public InviteHowToClickListener(Invite invite) {
        this.invite = invite;
    }

    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.invite);
        builder.setMessage("To Join Your Friends In your Network Please chose any message And then Select Any social Media Icon and Share the Link With Him." +
                "As He Clicks on Your Given link then He will automatically Joins in your Network.\nYou can Also Give him Your Direct Referral ID for Joining." +
                "\nEg. : http://referral.example/12345 Here 12345 is Your Refer ID.").setCancelable(false).setPositiveButton("Ok", new HowToDialogDismissListener
                (this));
        AlertDialog create = builder.create();
        create.setTitle("How to Invite?");
        create.show();
    }
}
