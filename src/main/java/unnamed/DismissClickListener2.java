package unnamed;

import android.content.DialogInterface;

import com.dorletra.registration.UpdateTransPwd;

public class DismissClickListener2 implements android.content.DialogInterface.OnClickListener {
    final UpdateTransPwd page;

    public DismissClickListener2(UpdateTransPwd page)
    {
        this.page = page;
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        di.dismiss();
    }
}
