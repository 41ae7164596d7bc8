package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.dorletra.R;
import com.dorletra.registration.RecieveTransCode;

class ForgotTransPwdSuccessListener implements DialogInterface.OnClickListener {
	final ForgotTransPwdFetchTask outer;
	
	ForgotTransPwdSuccessListener(ForgotTransPwdFetchTask outer) {
		this.outer = outer;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Starts the code screen with the code the server sent and finishes this one, so back does
		// not return to the form.
		Intent intent = new Intent(outer.screen, RecieveTransCode.class);
		intent.putExtra("verify_code", outer.code);
		intent.putExtra("usr_emaiId", outer.screen.dialogHelper.getEmail());
		intent.putExtra("usr_mobNo", outer.screen.mobileInput.getText().toString().trim());
		outer.screen.startActivity(intent);
		outer.screen.finish();
		outer.screen.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
	}
}
