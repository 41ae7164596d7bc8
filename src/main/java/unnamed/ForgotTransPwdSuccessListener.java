package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.dorletra.registration.TransCngSuccessful;

class ForgotTransPwdSuccessListener implements DialogInterface.OnClickListener {
	final ForgotTransPwdFetchTask outer;
	
	ForgotTransPwdSuccessListener(ForgotTransPwdFetchTask outer) {
		this.outer = outer;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Starts the success screen and finishes this one, so back does not return to the form.
		Intent intent = new Intent(outer.screen, TransCngSuccessful.class);
		outer.screen.startActivity(intent);
		outer.screen.finish();
		// The two numbers are passed as the enter and exit animations.
		outer.screen.overridePendingTransition(2130968596, 2130968597);
	}
}
