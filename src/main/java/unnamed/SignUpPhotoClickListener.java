/*
 * Click listener that passes every tap to signUp.openImageChooser and keeps no state of its own.
 */
package unnamed;

import android.view.View;

import com.dorletra.registration.SignUp;

public class SignUpPhotoClickListener implements View.OnClickListener
{
    final SignUp signUp;

    public SignUpPhotoClickListener(SignUp signUp)
    {
        this.signUp = signUp;
    }

    @Override
    public void onClick(View view)
    {
        signUp.openImageChooser();
    }
}
