/*
 * Runs when Yes is pressed: with a connection it starts a DeleteAccountTask for the password
 * captured at confirmation, otherwise it shows the no-connection dialog.
 */
package unnamed;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteAccountClickListener owner;
    final String password;

    DeleteConfirmListener(DeleteAccountClickListener owner, String pswd) {
        this.owner = owner;
        password = pswd;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        if (AppUtils.isNetworkConnected(owner.account)) {
            try {
                // The password travels as a one-element String[], which DeleteAccountTask reads as
                // params[0].
                new DeleteAccountTask(owner.account).execute(new String[]{password});
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AppUtils.showNoConnectionDialog(owner.account);
        }
    }
}
