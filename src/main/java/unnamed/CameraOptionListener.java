package unnamed;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.dorletra.slidemenu.MyProfile;

/**
 * Gallery option of the MyProfile photo dialog: picks an image (result 998), then closes the dialog.
 */
public class CameraOptionListener implements View.OnClickListener {
    final MyProfile profile;

    public CameraOptionListener(MyProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        profile.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 998);
        if (MyProfile.getPhotoDialog(profile).isShowing()) {
            MyProfile.getPhotoDialog(profile).cancel();
        }
    }
}
