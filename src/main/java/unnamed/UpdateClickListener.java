/*
 * Click handler that passes the update button press to UpdateTransPwd.changePassword.
 */
package unnamed;

import android.view.View;

import com.dorletra.registration.UpdateTransPwd;

public class UpdateClickListener implements View.OnClickListener {
    final UpdateTransPwd page;

    public UpdateClickListener(UpdateTransPwd page)
    {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        page.changePassword();
    }
}
