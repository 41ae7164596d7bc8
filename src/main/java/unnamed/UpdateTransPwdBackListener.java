/*
 * Click listener that calls updatePage.onBackPressed, so a tap acts like the system back key on
 * that screen.
 */
package unnamed;

import android.view.View;

import com.dorletra.registration.UpdateTransPwd;

public class UpdateTransPwdBackListener implements View.OnClickListener {
    final UpdateTransPwd updatePage;

    public UpdateTransPwdBackListener(UpdateTransPwd updatePage)
    {
        this.updatePage = updatePage;
    }

    @Override
    public void onClick(View view)
    {
        updatePage.onBackPressed();
    }
}
