/*
 * On click, starts the system picker for external images and then closes the chooser dialog that
 * offered the gallery option.
 */
package unnamed;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.dorletra.registration.SignUp;

/**
 * Picks the profile photo from the gallery; SignUp.onActivityResult takes it under code 998.
 */
public class GalleryClickListener implements View.OnClickListener
{
    final SignUp signUp;

    public GalleryClickListener(SignUp signUp)
    {
        this.signUp = signUp;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        signUp.startActivityForResult(intent, 998);
        // It is cancelled only while it is still showing, so a dialog that is already closed is
        // left untouched.
        if(signUp.imageChooserDialog.isShowing())
            signUp.imageChooserDialog.cancel();
    }
}
