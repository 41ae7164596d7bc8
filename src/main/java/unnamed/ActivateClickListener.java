/*
 * Handles the activate button on the ID_Activation fragment: reads the refer id typed into
 * confirmInput and hides the keyboard. It then warns about empty input, starts an IdActivationTask
 * with the id, or shows the no-connection dialog when there is no network.
 */
package unnamed;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dorletra.fragments.ID_Activation;

public class ActivateClickListener implements View.OnClickListener {

    final ID_Activation activation;

    public ActivateClickListener(ID_Activation activation) {
        this.activation = activation;
    }

    public void onClick(View v) {
        String cid = activation.confirmInput.getText().toString();
        try {
            // Runs before the empty check, so even an empty submit hides the keyboard; a failed
            // cast or call is only logged and does not stop the click.
            AppUtils.hideKeyboard((AppCompatActivity) activation.getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(cid)) {
            Toast.makeText(activation.getActivity(), "Enter Refer id first", Toast.LENGTH_SHORT).show();
        } else if (AppUtils.isNetworkConnected(activation.getActivity())) {
            try {
                new IdActivationTask(activation).execute(new String[]{cid});
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AppUtils.showNoConnectionDialog(activation.getActivity());
        }
    }
}
