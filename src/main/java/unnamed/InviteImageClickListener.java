/*
 * Shows an alert with the invite drawable and an "Invite & Earn" message. Its Ok button cancels
 * the alert through InviteImageDismissListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.dorletra.R;
import com.dorletra.appchallenge.Invite;

public class InviteImageClickListener implements View.OnClickListener {
    final Invite invite;

    public InviteImageClickListener(Invite invite) {
        this.invite = invite;
    }

    public void onClick(View view) {
        // A new ImageView is created on each click, so each dialog gets its own view.
        ImageView imageView = new ImageView(this.invite);
        imageView.setImageResource(R.drawable.invite);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.invite, 3);
        builder.setMessage("Invite & Earn").setPositiveButton("Ok", new InviteImageDismissListener(this)).setView(imageView).create().show();
    }
}
