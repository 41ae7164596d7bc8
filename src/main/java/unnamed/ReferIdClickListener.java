/*
 * Handles the change-refer-id button. It reads the typed id and hides the keyboard. It then warns
 * when the field is empty, or otherwise asks for confirmation and passes the id on to
 * ReferIdConfirmListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dorletra.fragments.Change_Account;

public class ReferIdClickListener implements View.OnClickListener {

    final Change_Account fragment;

    public ReferIdClickListener(Change_Account fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        final String sponsorId = fragment.accountInput.getText().toString();
        try {
            // Hiding the keyboard is best effort: a failure, such as a host that is not an
            // AppCompatActivity, is logged and the empty check still runs.
            AppUtils.hideKeyboard((AppCompatActivity) fragment.getActivity());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (TextUtils.isEmpty(sponsorId)) {
            Toast.makeText(fragment.getActivity(), "Enter Refer id first", Toast.LENGTH_SHORT).show();
        } else {

            new AlertDialog.Builder(fragment.getActivity())

                    .setMessage("Are You Sure?")
                    .setPositiveButton("Yes", new ReferIdConfirmListener(this, sponsorId))
                    .setNegativeButton("Cancel", null).show();
        }
    }

}
