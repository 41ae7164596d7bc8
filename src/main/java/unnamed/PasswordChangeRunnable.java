package unnamed;

import android.widget.Toast;

/**
 * Builds the encoded request on the UI thread, where the edit fields are read. PasswordChangeTask
 * blocks until this finishes.
 */
class PasswordChangeRunnable implements Runnable {
    final PasswordChangeTask task;

    PasswordChangeRunnable(PasswordChangeTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // "P" sends updatepass and "T" sends updatetpass. Both trim the old and new values and add
        // uniqueid and imei. Any other type leaves task.encodedRequest unchanged and shows a toast.
        if (task.profile.passwordType.equals("P")) {
            task.encodedRequest = RequestCodec.encode("method=updatepass&oldpass=" + task.profile.oldPasswordField.getText().toString().trim() + "&newpass=" + task.profile.newPasswordField.getText().toString().trim() + "&uniqueid=" + task.profile.session.getUniqueId() + "&imei=" + task.profile.session.getImei());
        } else if (task.profile.passwordType.equals("T")) {
            task.encodedRequest = RequestCodec.encode("method=updatetpass&oldpass=" + task.profile.oldPasswordField.getText().toString().trim() + "&newpass=" + task.profile.newPasswordField.getText().toString().trim() + "&uniqueid=" + task.profile.session.getUniqueId() + "&imei=" + task.profile.session.getImei());
        } else {
            System.out.println("SOME ERROR IN CHANGE PASSWORD !!");
            Toast.makeText(task.profile.getActivity(), "SOME ERROR IN CHANGE PASSWORD !!", Toast.LENGTH_LONG).show();
        }
    }
}
