/*
 * Builds a new dialog on every click, with the LogInUser activity as its context.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dorletra.registration.LogInUser;

/**
 * Shows what the app is about in a dialog that only Ok closes.
 */
public class AboutDialogClickListener implements View.OnClickListener {
    final LogInUser login;

    public AboutDialogClickListener(LogInUser login) {
        this.login = login;
    }

    @Override
    public void onClick(View v) {
        AlertDialog dialog = new AlertDialog.Builder(login)
                .setMessage("DorleTra is a free networking app. Sign up, complete the challenge and refer your friends to earn on up to 7 levels.")
                .setCancelable(false).setPositiveButton("Ok", null).create();
        dialog.setTitle("About DorleTra");
        dialog.show();
    }
}
