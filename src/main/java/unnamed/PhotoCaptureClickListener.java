/*
 * Click handler that launches the camera with ACTION_IMAGE_CAPTURE and asks it to write the photo
 * to a URI from signUp.createImageUri. It then closes the image chooser dialog. The two branches
 * differ only in the second createImageUri argument: 1 when external storage is mounted, 0
 * otherwise.
 */
package unnamed;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.dorletra.registration.SignUp;

public class PhotoCaptureClickListener implements View.OnClickListener
{
    final SignUp signUp;

    public PhotoCaptureClickListener(SignUp signUp)
    {
        this.signUp = signUp;
    }

    @Override
    public void onClick(View view)
    {
        if(Boolean.valueOf(Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)))
        {

            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            // If creating the URI fails, imageUri is set to null, and the camera still starts with
            // that null as EXTRA_OUTPUT.
            try {
                signUp.imageUri = signUp.createImageUri(1, 1);
            } catch (Exception e) {
                e.printStackTrace();
                signUp.imageUri = null;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, signUp.imageUri);
            // Request code 999 identifies this capture when the result returns to signUp's
            // onActivityResult.
            signUp.startActivityForResult(intent, 999);

        }
        else
        {

            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                signUp.imageUri = signUp.createImageUri(1, 0);
            } catch (Exception e) {

                e.printStackTrace();
                signUp.imageUri = null;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, signUp.imageUri);
            signUp.startActivityForResult(intent, 999);

        }

        // The chooser is closed only after the camera activity has been started.
        if(signUp.imageChooserDialog.isShowing())
            signUp.imageChooserDialog.cancel();
    }
}
