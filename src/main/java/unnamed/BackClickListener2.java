package unnamed;

import android.view.View;

import com.dorletra.registration.UpdateTransPwd;

public class BackClickListener2 implements View.OnClickListener {
    final UpdateTransPwd updatePage;

    public BackClickListener2(UpdateTransPwd updatePage)
    {
        this.updatePage = updatePage;
    }

    @Override
    public void onClick(View view)
    {
        updatePage.onBackPressed();
    }
}
