/*
 * Shows a fixed help message about activating a level-one member's refer id, in a new AlertDialog
 * on every click.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dorletra.fragments.ID_Activation;

public class HelpDialogClickListener implements View.OnClickListener {

    final ID_Activation activation;

    public HelpDialogClickListener(ID_Activation activation) {
        this.activation = activation;
    }

    public void onClick(View v) {
        // The OK button has no listener; AlertDialog closes itself on any button press, so nothing
        // else is needed.
        new AlertDialog.Builder(activation.getActivity())
                .setMessage("If any of yours level one person is not able to install apps by any reason then enter his Refer Id in above field.\n\n" +
                        "You can activate 1 ID in a day but if you misuse of this power then company may disable your id\n" +
                        "if user didn't installed any app then his id will be by pass then he will not get any commission from it\n " +
                        "if you are not able to active this id then contact silver achiever of your Team\n")
                .setPositiveButton(
                        "OK",
                        null
                )
                .show();
    }
}
