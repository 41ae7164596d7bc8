/*
 * Profile screen fragment that shows the signed-in user's details and lets them edit the profile,
 * change a password, pick or capture a profile photo, hide their phone number and remove the
 * account from the device. onCreateView inflates the layout, binds the views and hands this
 * fragment to separate listener classes, which call back into the public fields and methods here.
 * It also starts ProfileLoadTask when the device is connected. The photo path works in steps: the
 * dialog from showProfile, then the camera (request 999, after permission 62) or the gallery
 * (request 998), then onActivityResult storing imagePath, and finally encodeImage turning that
 * file into Base64 for upload. Static accessors give outside classes access to private state, and
 * tempImageUri is static, so every instance shares it.
 */
package com.dorletra.slidemenu;

import com.dorletra.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import unnamed.AppUtils;
import unnamed.CameraOptionListener;
import unnamed.CancelEditListener;
import unnamed.ConnectivityChecker;
import unnamed.DeleteAccountListener;
import unnamed.DismissProgressListener;
import com.squareup.picasso.Picasso;
import unnamed.MyProfileClickListener;
import unnamed.PasswordChangeTask;
import unnamed.PasswordModeListener;
import unnamed.PhonePrivacyListener;
import unnamed.ProfileUpdateSubmitListener;
import unnamed.PasswordChangeSubmitListener;
import unnamed.ProfileLoadTask;
import unnamed.ProfilePhotoListener;
import unnamed.ProfileUpdateTask;
import unnamed.SessionManager;
import unnamed.SponsorHelpListener;
import unnamed.UpdatePinOpenListener;
import unnamed.UriPathResolver;

public class MyProfile extends Fragment {

    public TextView loginIdView;
    public TextView mobileView;
    public TextView titleView;
    public TextView creditView;
    public TextView statusText;
    public EditText oldPasswordField;
    public EditText newPasswordField;
    public EditText confirmPasswordField;
    private Button photoOptionButton;
    private Button cameraOptionButton;
    private Button cancelButton;
    public EditText firstNameField;
    public EditText mobileField;
    public EditText emailField;
    public EditText nomineeField;
    public EditText relationField;
    public Button updateButton;
    Button actionOneButton;
    Button cancelEditButton;
    public Button actionTwoButton;
    public Button updatePinButton;
    public ImageView profileImageView;
    ImageView sponsorHelpView;
    public TextView infoText;
    public TextView joiningText, refIdText, uplineIdText, sponsorNameText, sponsorPhoneText;
    public View passwordLayout;
    TextView removeAccountText;
    public SessionManager session;
    public Switch switchView;
    private Dialog imageDialog;
    View rootView;
    ConnectivityChecker connectivityChecker;

    RelativeLayout clickLayout;

    public String imageUrl;
    /**
     * Phone visibility sent with the profile: "0" shows the phone, any other value hides it.
     */
    public String phoneVisibility = "1";
    /**
     * Profile loading in onCreateView runs only while this is 0.
     */
    int loaded = 0;
    public String photoPath = null;
    /**
     * Same value as the literal case 62 in onRequestPermissionsResult; the two must stay equal for
     * the camera to launch after the grant.
     */
    public final int permissionRequestCode = 62;
    String defaultName = "Demo User";
    public String defaultMobile = "";
    public String uplinePhone, uplineVisibility;
    /**
     * "P" sends updatepass, "T" updatetpass; passwordStatusId holds the reply's id.
     */
    public String passwordType = "P", passwordStatusId;
    /**
     * Read only in onCreateView: "0" hides statusText and any other value shows it, so a change
     * made after the view exists has no effect until it is recreated.
     */
    public String defaultCountry = "1";
    /**
     * Set by onActivityResult from the captured or picked image and read by encodeImage; while it
     * is empty, encodeImage returns "N".
     */
    String imagePath = "";

    private String photoPathBackup = "";
    private final int defaultValue = 1;

    // Scales, rotates and compresses the chosen image and returns it as Base64, or "N" if there is none.
    private String encodeImage() {
        String encodedImage = "";
        if (TextUtils.isEmpty(imagePath)) {
            encodedImage = "N";
        } else {
            byte[] bytes = null;
            try {
                ByteArrayOutputStream bao = new ByteArrayOutputStream();
                BitmapFactory.Options options = new BitmapFactory.Options();
                try {
                    // With inJustDecodeBounds set, this first decodeFile call reads only the
                    // dimensions into outWidth and outHeight and does not return the pixels.
                    options.inJustDecodeBounds = true;
                    options.inDither = false;
                    options.inPurgeable = true;
                    options.inInputShareable = true;
                } catch (Exception e) {
                }
                BitmapFactory.decodeFile(imagePath, options);
                int height = options.outHeight;
                int width = options.outWidth;
                int mbfscale = 1;
                // The sample size comes from the smaller side divided by 200. For example, a
                // 1200x800 image gives round(800/200)=4, so it decodes at about 300x200. A 250x150
                // image gives round(0.75)=1, which means full size. BitmapFactory treats a result
                // of 0 as 1.
                if (height > 200 || width > 200) {
                    if (width > height) {
                        mbfscale = Math.round((float) height / 200);
                    } else {
                        mbfscale = Math.round((float) width / 200);
                    }
                }
                options.inSampleSize = mbfscale;
                options.inJustDecodeBounds = false;
                // Second decode, this time of real pixels, using the sample size chosen above.
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
                // The thrown IOException is caught below and leaves bytes null, so the method
                // returns "N" instead of crashing.
                if (bitmap == null) {
                    throw new IOException("Unable to decode image");
                }
                ExifInterface exif = new ExifInterface(imagePath);
                int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);

                int rotate = rotationDegrees(exifOrientation);

                Matrix matrixs = new Matrix();
                // ORIENTATION_NORMAL and the other unmapped tags still reach preRotate, but with 0
                // degrees, so only the mapped rotations change the image.
                if (exifOrientation != ExifInterface.ORIENTATION_UNDEFINED) {
                    matrixs.preRotate(rotate);
                }

                // Applies the rotation while copying the bitmap. The final true turns on bilinear
                // filtering.
                Bitmap bitmapRotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrixs, true);
                // Re-encodes as JPEG at quality 50, which shrinks the upload further on top of the
                // sampling above.
                bitmapRotated.compress(Bitmap.CompressFormat.JPEG, 50, bao);
                new ByteArrayInputStream(bao.toByteArray());
                bytes = bao.toByteArray();
                if (bitmapRotated != null) {
                    try {
                        // Recycling is done only after the compressed bytes are copied out, since
                        // the encoded data no longer needs the bitmap.
                        bitmapRotated.recycle();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (bytes != null) {
                // NO_WRAP produces a single line with no newline characters, so the string can go
                // into a request field unchanged.
                encodedImage = Base64.encodeToString(bytes, Base64.NO_WRAP);
            } else {
                encodedImage = "N";
            }
        }
        return encodedImage;
    }

    /**
     * Maps the EXIF tag to clockwise degrees: ROTATE_90 gives 90, ROTATE_180 gives 180 and
     * ROTATE_270 gives 270. Every other tag, including the flipped and transposed ones, gives 0.
     */
    private static int rotationDegrees(int exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }

        return 0;
    }

    /**
     * Both flags equal to 1 selects dorletra/media on external storage. Any other combination
     * selects the app cache directory. The file name is always img_pro.jpg, so each capture
     * replaces the previous one. Returns null only when the external directory cannot be created.
     */
    private File createImageFile(int storelocation, int fileStore) {
        File imageFile = null;
        String imageFileName = "img_pro";
        if (storelocation == 1 && fileStore == 1) {
            File storageDir = new File(Environment.getExternalStorageDirectory(), "/dorletra/media/");
            if (!storageDir.exists()) {
                if (!storageDir.mkdirs()) {
                    return null;
                }
            }
            imageFile = new File(storageDir.getPath() + File.separator + imageFileName + ".jpg");
        } else {
            // getActivity() must be non-null here, so this branch needs the fragment to be
            // attached.
            File cacheDir = getActivity().getCacheDir();
            imageFile = new File(cacheDir + File.separator + imageFileName + ".jpg");
        }
        return imageFile;
    }

    /**
     * When createImageFile returns null, Uri.fromFile throws a NullPointerException.
     * onRequestPermissionsResult catches it and stores a null URI instead.
     */
    public Uri createImageUri(int storelocation, final int fileStore) {
        return Uri.fromFile(createImageFile(storelocation, fileStore));
    }

    /**
     * Checks run in order and stop at the first failure, which shows a dialog, clears only the
     * failing field and focuses it. The old and new passwords each need at least 4 characters, and
     * the confirmation must equal the new password. PasswordChangeTask receives this fragment and
     * no string arguments.
     */
    public void submitPasswordChange() {
        String oldPassword = oldPasswordField.getText().toString();
        String newPassword = newPasswordField.getText().toString();
        String confirmPassword = confirmPasswordField.getText().toString();

        if (oldPassword == null || oldPassword.length() <= 3) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("DorleTra");
            builder.setMessage("Old Password length must be 4 digit");
            builder.setPositiveButton("OK", null);
            builder.create().show();
            oldPasswordField.getText().clear();
            oldPasswordField.requestFocus();
            return;
        } else if (newPassword == null || newPassword.length() <= 3) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("DorleTra");
            builder.setMessage("New Password length must be 4 digit");
            builder.setPositiveButton("OK", null);
            builder.create().show();
            newPasswordField.getText().clear();
            newPasswordField.requestFocus();
            return;
        } else if (confirmPassword == null || !confirmPassword.equals(newPassword)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("DorleTra");
            builder.setMessage("Password mismatch !");
            builder.setPositiveButton("OK", null);
            builder.create().show();
            confirmPasswordField.getText().clear();
            confirmPasswordField.requestFocus();
            return;
        } else if (confirmPassword.length() <= 3) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("DorleTra");
            builder.setMessage("Confirm Password length must be 4 digit");
            builder.setPositiveButton("OK", null);
            builder.create().show();
            confirmPasswordField.getText().clear();
            confirmPasswordField.requestFocus();
            return;
        } else if (connectivityChecker.isConnected()) {
            new PasswordChangeTask(this).execute(new String[0]);
        } else {
            AppUtils.showNoConnectionDialog(getActivity());
        }
    }

    /**
     * Required lengths: first name and mobile at least 4 characters, email at least 11, nominee at
     * least 2 and relation at least 3. Lengths are measured before trimming, so "  ab " (5
     * characters) passes the name check but is sent as "ab".
     */
    public void submitProfileUpdate() {
        String firstName = firstNameField.getText().toString();
        String mobile = mobileField.getText().toString();
        String email = emailField.getText().toString();
        String nominee = nomineeField.getText().toString();
        String relation = relationField.getText().toString();

        if (firstName == null || firstName.length() <= 3) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("DorleTra");
            builder.setMessage("Length must be 3 and above !");
            builder.setPositiveButton("OK", null);
            builder.create().show();
            firstNameField.getText().clear();
            firstNameField.requestFocus();
            return;
        } else if (mobile == null || mobile.length() <= 3) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("DorleTra");
            builder.setMessage("Length must be 10 and above !");
            builder.setPositiveButton("OK", null);
            builder.create().show();
            mobileField.getText().clear();
            mobileField.requestFocus();
            return;
        } else if (email == null || email.length() <= 10) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("DorleTra");
            builder.setMessage("You must enter an email address !");
            builder.setPositiveButton("OK", null);
            builder.create().show();
            emailField.getText().clear();
            emailField.requestFocus();
            return;
        } else if (nominee == null || nominee.length() <= 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("DorleTra");
            builder.setMessage("Enter Nominee Name!");
            builder.setPositiveButton("OK", null);
            builder.create().show();
            nomineeField.getText().clear();
            nomineeField.requestFocus();
            return;
        } else if (relation == null || relation.length() <= 2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("DorleTra");
            builder.setMessage("Enter relation with Nominee");
            builder.setPositiveButton("OK", null);
            builder.create().show();
            relationField.getText().clear();
            relationField.requestFocus();
            return;
        } else if (connectivityChecker.isConnected()) {
            // The argument order is first name, mobile, email, nominee, relation. All but mobile
            // are trimmed, and the task reads them by position.
            new ProfileUpdateTask(this).execute(new String[]{
                    firstNameField.getText().toString().trim(),
                    mobileField.getText().toString(),
                    emailField.getText().toString().trim(),
                    nomineeField.getText().toString().trim(),
                    relationField.getText().toString().trim()});
        } else {
            AppUtils.showNoConnectionDialog(getActivity());
        }
    }

    /**
     * imageDialog is created once in onCreateView. Each call here sets the content again and
     * attaches new listeners for the photo, camera and cancel buttons before showing it.
     */
    private void setupImageDialog() {
        imageDialog.setContentView(R.layout.profile_image);
        imageDialog.setTitle("Choose the image");
        photoOptionButton = (Button) imageDialog.findViewById(R.id.photoButton);
        photoOptionButton.setOnClickListener(new ProfilePhotoListener(this));
        cameraOptionButton = (Button) imageDialog.findViewById(R.id.cameraButton);
        cameraOptionButton.setOnClickListener(new CameraOptionListener(this));
        cancelButton = (Button) imageDialog.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new DismissProgressListener(this));
        imageDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 999 is the camera capture launched in onRequestPermissionsResult. The camera writes to
        // tempImageUri, so the path comes from that stored URI and not from the returned intent.
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                if (tempImageUri != null) {
                    imagePath = UriPathResolver.getFilePath(getActivity(), tempImageUri);
                    profileImageView.setImageURI(Uri.parse(imagePath));
                } else {
                    Toast.makeText(getActivity(), "Unable to capture Image.Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == 998) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri selectedUri = data.getData();
                    imagePath = UriPathResolver.getFilePath(getActivity(), selectedUri);
                    profileImageView.setImageURI(Uri.parse(imagePath));
                }
            }
        }
        // This runs for every request code and result. After a cancel, imagePath still holds any
        // earlier choice, and that path is saved again.
        if (!TextUtils.isEmpty(imagePath)) {
            session.saveProfileImage(imagePath);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sends a "My Profile" screen event each time the fragment is created.
        AppUtils.trackScreen(getActivity(), "My Profile");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Locks the activity to portrait and keeps the soft keyboard hidden while this screen is
        // built.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        rootView = inflater.inflate(R.layout.my_profile, container, false);
        connectivityChecker = new ConnectivityChecker(getActivity().getApplicationContext());
        session = new SessionManager(getActivity());

        // Translucent full-window dialog without a title bar, later filled by setupImageDialog.
        imageDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent);
        imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        profileImageView = (ImageView) rootView.findViewById(R.id.profileImage);
        oldPasswordField = (EditText) rootView.findViewById(R.id.oldPasswordField);
        newPasswordField = (EditText) rootView.findViewById(R.id.newPasswordField);
        confirmPasswordField = (EditText) rootView.findViewById(R.id.confirmPasswordField);
        actionOneButton = (Button) rootView.findViewById(R.id.actionOneButton);
        cancelEditButton = (Button) rootView.findViewById(R.id.cancelEditButton);
        loginIdView = (TextView) rootView.findViewById(R.id.loginView);
        creditView = (TextView) rootView.findViewById(R.id.creditView);
        mobileView = (TextView) rootView.findViewById(R.id.mobileView);
        titleView = (TextView) rootView.findViewById(R.id.titleView);
        firstNameField = (EditText) rootView.findViewById(R.id.firstnameField);
        mobileField = (EditText) rootView.findViewById(R.id.mobileField);
        emailField = (EditText) rootView.findViewById(R.id.emailField);
        nomineeField = (EditText) rootView.findViewById(R.id.nomineeField);
        relationField = (EditText) rootView.findViewById(R.id.relationField);
        switchView=(Switch)rootView.findViewById(R.id.switchView);
        clickLayout=(RelativeLayout)rootView.findViewById(R.id.clickLayout);
        statusText=(TextView)rootView.findViewById(R.id.statusText);
        infoText=(TextView)rootView.findViewById(R.id.infoText);
        joiningText = (TextView) rootView.findViewById(R.id.joiningText);
        refIdText = (TextView) rootView.findViewById(R.id.refIdText);
        uplineIdText = (TextView) rootView.findViewById(R.id.uplineIdText);
        sponsorNameText = (TextView) rootView.findViewById(R.id.sponsorNameText);
        sponsorPhoneText = (TextView) rootView.findViewById(R.id.sponsorPhoneText);
        passwordLayout = rootView.findViewById(R.id.passwordLayout);

        if(defaultCountry.equalsIgnoreCase("0")){
            statusText.setVisibility(View.GONE);
        }else{
            statusText.setVisibility(View.VISIBLE);
        }

        // Every listener gets this fragment and works through its public fields and methods, so
        // renaming or making them private breaks those classes.
        clickLayout.setOnClickListener(new MyProfileClickListener(this));
        switchView.setOnCheckedChangeListener(new PhonePrivacyListener(this));

        sponsorHelpView = (ImageView) rootView.findViewById(R.id.sponsorHelpView);
        sponsorHelpView.setOnClickListener(new SponsorHelpListener(this));
        updateButton = (Button) rootView.findViewById(R.id.updateButton);
        updateButton.setOnClickListener(new PasswordModeListener(this));
        updatePinButton = (Button) rootView.findViewById(R.id.editPinButton);
        updatePinButton.setOnClickListener(new UpdatePinOpenListener(this));
        cancelEditButton.setOnClickListener(new CancelEditListener(this));
        actionOneButton.setOnClickListener(new ProfileUpdateSubmitListener(this));
        actionTwoButton = (Button) rootView.findViewById(R.id.actionTwoButton);
        actionTwoButton.setOnClickListener(new PasswordChangeSubmitListener(this));

        // The profile request goes out only when loaded is 0 and the device is connected;
        // otherwise the no-connection dialog appears.
        if (loaded == 0) {
            if (connectivityChecker.isConnected()) {
                new ProfileLoadTask(this).execute(new String[0]);
            } else {
                AppUtils.showNoConnectionDialog(getActivity());
            }
        }

        // A stored path that starts with "/" is a local file and is loaded as a file URI. Anything
        // else is parsed as a URI string, for example a web address. When nothing is stored, the
        // layout's own image stays.
        String profilePath = session.getProfileImage();

        if (profilePath != null && profilePath.length() > 0) {
            Picasso.with(getActivity())
                    .load(profilePath.startsWith("/") ? Uri.fromFile(new File(profilePath)) : Uri.parse(profilePath))
                    .placeholder(R.drawable.profile)
                    .into(profileImageView);
        }

        removeAccountText=(TextView)rootView.findViewById(R.id.removeAccountView);
        SpannableString content = new SpannableString("Remove my Dorletra account from this mobile");
        // Underlines the whole label, from index 0 to its full length.
        content.setSpan(new UnderlineSpan(), 0, "Remove my Dorletra account from this mobile".length(), 0);
        removeAccountText.setText(content);
        removeAccountText.setOnClickListener(new DeleteAccountListener(this));
        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Only the camera permission request code is handled. When the permission is refused,
            // or the grant array is empty, nothing is launched.
            case (62): {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // With external storage mounted, the capture goes to dorletra/media. Otherwise
                    // createImageUri(1, 0) selects the app cache directory.
                    Boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

                    if (isSDPresent) {
                        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

                        try {
                            // If the file or URI cannot be built, tempImageUri becomes null. The
                            // camera still starts, and the 999 result then shows the retry toast.
                            tempImageUri = createImageUri(1, 1);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            tempImageUri = null;
                        }
                        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, tempImageUri);
                        startActivityForResult(intent, 999);
                    } else {
                        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                        try {
                            tempImageUri = createImageUri(1, 0);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            tempImageUri = null;
                        }
                        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, tempImageUri);
                        startActivityForResult(intent, 999);
                    }
                }
            }
        }
    }

    /**
     * Static, so every MyProfile instance shares one capture URI. It must be set before the camera
     * starts and read back in onActivityResult.
     */
    private static Uri tempImageUri = null;

    /**
     * Lets outside classes replace the shared capture URI. It returns the same value it stores.
     */
    public static Uri setImageUri(Uri imageUri) {
        tempImageUri = imageUri;
        return imageUri;
    }

    /**
     * The sponsor detail ("name|phone|visibility") of the last viewuser reply, kept per fragment
     * instance, unlike tempImageUri.
     */
    public static String setSponsorDetail(MyProfile fragment, String path) {
        fragment.photoPathBackup = path;
        return path;
    }

    /**
     * Static entry point for outside listeners to open the photo-choice dialog of a given
     * fragment.
     */
    public static void showProfile(MyProfile profileObj) {
        profileObj.setupImageDialog();
    }

    public static String getSponsorDetail(MyProfile profileObj) {
        return profileObj.photoPathBackup;
    }

    /**
     * Returns the shared capture URI, which is null until set by the permission flow or
     * setImageUri.
     */
    public static Uri getImageUri() {
        return tempImageUri;
    }

    /**
     * Runs the full decode, rotate, compress and encode work in encodeImage on the calling thread.
     */
    public static String getEncodedImage(MyProfile addBeneficiary) {
        return addBeneficiary.encodeImage();
    }

    /**
     * Gives listeners the dialog so they can dismiss it.
     */
    public static Dialog getPhotoDialog(MyProfile profileObj) {
        return profileObj.imageDialog;
    }
}
