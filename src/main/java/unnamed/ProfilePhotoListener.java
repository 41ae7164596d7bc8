/*
 * Starts a camera capture for a new profile photo and then closes the photo dialog. On Android M
 * and later it first checks READ_PHONE_STATE; without it, it only requests the permission and no
 * camera starts. Otherwise it asks MyProfile.createImageUri for a target, with second argument 1
 * when external storage is mounted and 0 when it is not, stores it through MyProfile.setImageUri,
 * and launches the capture with that Uri as the output extra. Below M the same storage test runs
 * without any permission check.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.dorletra.slidemenu.MyProfile;

public class ProfilePhotoListener implements View.OnClickListener {
    final MyProfile profile;

    public ProfilePhotoListener(MyProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Any result other than 0, the granted value, counts as not granted.
            if (ContextCompat.checkSelfPermission(profile.getActivity(), "android.permission.READ_PHONE_STATE") != 0) {
                // Requested on every click, even after a denial. Request code 62 identifies this
                // request in the permission result.
                ActivityCompat.requestPermissions(profile.getActivity(), new String[]{"android.permission.READ_PHONE_STATE"}, 62);
            } else if (Boolean.valueOf(Environment.getExternalStorageState().equals("mounted"))) {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                try {
                    // If createImageUri throws, the stored Uri becomes null and the capture still
                    // starts with a null output extra.
                    MyProfile.setImageUri(profile.createImageUri(1, 1));
                } catch (Exception e) {
                    e.printStackTrace();
                    MyProfile.setImageUri((Uri) null);
                }
                intent.putExtra("output", MyProfile.getImageUri());
                // Request code 999 identifies this capture when its result returns to the profile.
                profile.startActivityForResult(intent, 999);
            } else {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                try {
                    MyProfile.setImageUri(profile.createImageUri(1, 0));
                } catch (Exception e) {
                    e.printStackTrace();
                    MyProfile.setImageUri((Uri) null);
                }
                intent.putExtra("output", MyProfile.getImageUri());
                profile.startActivityForResult(intent, 999);
            }
        } else if (Boolean.valueOf(Environment.getExternalStorageState().equals("mounted"))) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            try {
                MyProfile.setImageUri(profile.createImageUri(1, 1));
            } catch (Exception e) {
                e.printStackTrace();
                MyProfile.setImageUri((Uri) null);
            }
            intent.putExtra("output", MyProfile.getImageUri());
            profile.startActivityForResult(intent, 999);
        } else {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            try {
                MyProfile.setImageUri(profile.createImageUri(1, 0));
            } catch (Exception e) {
                e.printStackTrace();
                MyProfile.setImageUri((Uri) null);
            }
            intent.putExtra("output", MyProfile.getImageUri());
            profile.startActivityForResult(intent, 999);
        }
        // Runs on every path, including the one that only requested the permission.
        if (MyProfile.getPhotoDialog(profile).isShowing()) {
            MyProfile.getPhotoDialog(profile).cancel();
        }
    }
}
