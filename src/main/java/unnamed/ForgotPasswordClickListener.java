/*
 * Click handler on the ChangeLogInPwd screen that shows a non-cancelable Forgot Password? dialog
 * asking the user to fill in the details; its Ok button only closes it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dorletra.registration.ChangeLogInPwd;

public class ForgotPasswordClickListener implements View.OnClickListener {
	final ChangeLogInPwd screen;
	
	public ForgotPasswordClickListener(ChangeLogInPwd screen) {
		this.screen = screen;
	}
	
	@Override
	public void onClick(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(screen);
		builder.setMessage("If you forgot your Password. Please fill up mentioned "
				+ "Details to retrieve your Password.")
		       .setCancelable(false)
		       .setPositiveButton("Ok", new ForgotPasswordDialogListener(this));
		AlertDialog dialog = builder.create();
		dialog.setTitle("Forgot Password?");
		dialog.show();
	}
}
