package unnamed;

import android.view.View;

import com.dorletra.registration.SignUp;

public class SubmitClickListener implements View.OnClickListener
{
    final SignUp signUp;

    public SubmitClickListener(SignUp signUp)
    {
        this.signUp = signUp;
    }

    @Override
    public void onClick(View view)
    {
        signUp.openImageChooser();
    }
}
