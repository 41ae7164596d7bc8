/*
 * Handles the delete button: it reads the typed password and hides the keyboard, then either asks
 * for a password or opens a Yes/No confirmation whose Yes listener carries that password.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.dorletra.activity.DeleteAccount;

public class DeleteAccountClickListener implements View.OnClickListener {

    final DeleteAccount account;

    public DeleteAccountClickListener(DeleteAccount account) {
        this.account = account;
    }

    @Override
    public void onClick(View v) {
        String pswd = account.passwordField.getText().toString();
        AppUtils.hideKeyboard(account);
        // Only an empty field is rejected here; a password made of spaces passes and is sent as
        // typed.
        if (TextUtils.isEmpty(pswd)) {
            new AlertDialog.Builder(account)
                    .setTitle("RewardHub")
                    .setMessage("Enter Password")
                    .setPositiveButton("OK", null).show();
        } else {
            // The password is captured now, so later edits to the field do not change what Yes
            // sends.
            new AlertDialog.Builder(account)
                    .setTitle("Are you sure")
                    .setMessage("want to delete your account from this mobile")
                    .setPositiveButton("Yes",
                            new DeleteConfirmListener(this, pswd))
                    .setNegativeButton("No", new DeleteCancelListener(this))
                    .show();


        }

    }
}
