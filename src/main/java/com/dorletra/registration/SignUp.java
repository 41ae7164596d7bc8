/*
 * Sign-up screen that collects name, password, email, birth date, phone and a profile photo,
 * checks them locally and hands the email and phone to SignUpCheckUserTask. onCreate binds the
 * views and wires listener objects that each receive this activity. It also starts
 * LoadCountriesTask when a connection exists, refills fields from SessionManager and asks for SMS
 * permissions. submitSignUp runs the field checks in a fixed order and stops at the first failure
 * with a dialog. openImageChooser, createImageUri and onActivityResult form the photo path, ending
 * with the chosen image resolved to a file path and shown in photoView.
 */
package com.dorletra.registration;

import com.dorletra.R;
import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.SessionManager;
import unnamed.Country;
import unnamed.AppUtils;
import unnamed.UriPathResolver;
import unnamed.SignUpBackListener;
import unnamed.PhotoCaptureClickListener;
import unnamed.GalleryClickListener;
import unnamed.DismissDialogClickListener;
import unnamed.SignUpPhotoClickListener;
import unnamed.BirthDatePickerTouchListener;
import unnamed.InputMethodTouchListener;
import unnamed.CountrySelectedListener;
import unnamed.NextStepClickListener;
import unnamed.DateSetListener;
import unnamed.SignUpCheckUserTask;
import unnamed.LoadCountriesTask;
import unnamed.ConnectivityChecker;
import android.support.v4.content.ContextCompat;

// activity for sign up

public class SignUp extends AppCompatActivity {
    public EditText nameField, passwordField, emailField, dobField, phoneField;
    Button signUpButton;
    public Spinner countryCodeSpinner;
    /**
     * Only the value "98" makes submitSignUp require a phone of exactly ten characters; any other
     * value only requires a non-empty phone.
     */
    public String defaultCountryCode = "98";
    public TextView countryCodeText;
    String agreeFlag = "N";
    CheckBox termsCheckBox;
    public SessionManager userSession;
    /**
     * Gets a single empty entry in onCreate, which at index 0 gives the initial selectedCode of
     * "".
     */
    List<String> countryCodes = new ArrayList<String>();
    public String selectedCode, selectedCountry;
    /**
     * Defaults to 0, the index of the empty placeholder in countryCodes.
     */
    int selectedIndex;
    public ArrayAdapter<String> countryAdapter;
    public List<Country> countryList;
    public InputMethodManager inputMethodManager;
    ConnectivityChecker networkChecker;
    public int retryCount, maxRetries;
    public int minLength;
    private final int defaultMode = 1;
    public Dialog imageChooserDialog;
    /**
     * Read by onActivityResult for request code 999, where the returned intent is ignored, so it
     * must hold the target uri before that request comes back.
     */
    public Uri imageUri = null;
    /**
     * File path resolved from the last accepted image result.
     */
    String imagePath = "";
    public String countryIso = "";
    ImageView photoView, logoImage;
    private Button cameraButton, galleryButton, removeImageButton;
    private int maxPhoneLength = 10;
    // variables for date picker
    public DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(this);
    public String phoneCode = "";

    /**
     * Code 91 is the RECEIVE_SMS request made in onCreate. If it is granted while READ_SMS is not
     * held, READ_SMS is requested under code 99. This switch ignores 99, so the chain
     * ends there.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 91: {
                // An empty grantResults array means the request was interrupted, so nothing
                // further is asked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED)
                          ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_SMS}, 99);
                    }
                return;
            }
        }
    }

    /**
     * Order matters here: orientation and soft input mode are set before setContentView, and the
     * views must be bound before session values are written into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_sign_up);
        userSession = new SessionManager(this);
        networkChecker = new ConnectivityChecker(getApplicationContext());
        // A window feature must be requested before any content view is set. openImageChooser sets
        // the content later, each time the dialog opens.
        imageChooserDialog = new Dialog(this, android.R.style.Theme_Translucent);
        imageChooserDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.tool_bar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setTitle("Sign Up");
            toolbar.setNavigationOnClickListener(new SignUpBackListener(this));
        }
        countryIso = getResources().getConfiguration().locale.getCountry();
        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        countryIso = manager.getNetworkCountryIso();
        photoView = (ImageView) findViewById(R.id.iv_photo);
        photoView.setOnClickListener(new SignUpPhotoClickListener(this));
        countryCodes.add("");
        countryCodeText = (TextView) findViewById(R.id.tv_code);
        // Starts at "91" and is overwritten below when a stored phone of at least two characters
        // exists.
        countryCodeText.setText("91");
        // Show terms on clicking
        TextView tv = (TextView) findViewById(R.id.terms);
        tv.setClickable(true);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        String link = "I Accept <a href='http://signup.example/terms.html'> Terms & Conditions </a>";
        tv.setText(Html.fromHtml(link));
        termsCheckBox = (CheckBox) findViewById(R.id.cb_terms);
        logoImage = (ImageView) findViewById(R.id.image_logo);
        nameField = (EditText) findViewById(R.id.et_name);
        passwordField = (EditText) findViewById(R.id.et_password);
        emailField = (EditText) findViewById(R.id.et_email);
        dobField = (EditText) findViewById(R.id.et_dob);
        dobField.setOnTouchListener(new BirthDatePickerTouchListener(this));
        phoneField = (EditText) findViewById(R.id.et_phone);
        // With only the placeholder in countryCodes and selectedIndex at 0, this yields "" and the
        // phone field starts empty.
        selectedCode = countryCodes.get(selectedIndex);
        phoneField.setText(selectedCode.trim());
        phoneField.setOnTouchListener(new InputMethodTouchListener(this));
        countryCodeSpinner = (Spinner) findViewById(R.id.sp_code);
        countryCodeSpinner.setOnItemSelectedListener(new CountrySelectedListener(this));
        signUpButton = (Button) findViewById(R.id.button_sign_up);
        signUpButton.setOnClickListener(new NextStepClickListener(this));
        // Country data loads asynchronously; without a connection the task is not started and the
        // no-connection dialog is shown instead.
        if (networkChecker.isConnected()) {
            LoadCountriesTask countries = new LoadCountriesTask(this);
            countries.execute();
        } else {
            AppUtils.showNoConnectionDialog(this);
        }

        // Each stored session value is copied into its field only when it is non-empty, so empty
        // values leave the fields as the layout set them.
        if (!TextUtils.isEmpty(userSession.getName()))
            nameField.setText(userSession.getName());
        if (!TextUtils.isEmpty(userSession.getPassword()))
            passwordField.setText(userSession.getPassword());
        if (!TextUtils.isEmpty(userSession.getDob()))
            dobField.setText(userSession.getDob());
        if (!TextUtils.isEmpty(userSession.getEmail()))
            emailField.setText(userSession.getEmail());
        // The stored phone is split after two characters: "919876543210" puts "91" in
        // countryCodeText and "9876543210" in phoneField. The length check keeps substring from
        // throwing on a one-character value.
        if (!TextUtils.isEmpty(userSession.getPhone()) && userSession.getPhone().length() >= 2) {
            countryCodeText.setText(userSession.getPhone().substring(0, 2));
            phoneField.setText(userSession.getPhone().substring(2));
        }

        // Runtime permission requests apply from Android M on; the answer arrives in
        // onRequestPermissionsResult under code 91.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED)
                 ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECEIVE_SMS}, 91);
        }
    }

    /**
     * The layout is set on every call, so the three buttons are looked up again and get new
     * listeners each time the dialog opens.
     */
    public void openImageChooser() {
        imageChooserDialog.setContentView(R.layout.image_choose_layout);
        imageChooserDialog.setTitle("Choose the image");
        cameraButton = (Button) imageChooserDialog.findViewById(R.id.button_picture);
        cameraButton.setOnClickListener(new PhotoCaptureClickListener(this));
        galleryButton = (Button) imageChooserDialog.findViewById(R.id.button_gallery);
        galleryButton.setOnClickListener(new GalleryClickListener(this));
        removeImageButton = (Button) imageChooserDialog.findViewById(R.id.button_remove);
        removeImageButton.setOnClickListener(new DismissDialogClickListener(this));
        imageChooserDialog.show();
    }

    /**
     * With access and mode both 1 the file is img_pro.jpg in a rewardo/media folder on external
     * storage, created if absent, and null is returned if that folder can't be made. Any other
     * pair gives img_pro.jpg in the app cache directory. Both branches use the same file name on
     * each call.
     */
    private File createImageFile(int access, int mode) {
        if (access == 1 && mode == 1) {
            File root = new File(Environment.getExternalStorageDirectory(), "/rewardo/media/");
            if (root.exists() || root.mkdirs()) {

                return new File(root.getPath() + File.separator + "img_pro.jpg");
            }
        } else return new File(getCacheDir() + File.separator + "img_pro.jpg");
        return null;
    }

    // builds a file uri for the profile image, on external storage or in the cache
    public Uri createImageUri(int access, int mode) {
        return Uri.fromFile(createImageFile(access, mode));
    }

    // validates the sign up form and starts the user check task
    public void submitSignUp() {
        String name = nameField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();
        String email = emailField.getText().toString().trim().replace(" ", "");
        String birth = dobField.getText().toString().trim();
        String phone = phoneField.getText().toString().trim();
        // Checks run as name, password, email, birth date, terms, phone; each failure shows a
        // dialog, clears that field and focuses it, so later fields aren't checked. After
        // trimming, the name needs at least 4 characters, the password at least 4 and the birth
        // date at least 6.
        if (name != null && name.length() > 3) {
            if (password != null && password.length() >= 4) {
                if (Patterns.EMAIL_ADDRESS.matcher(email).matches() && !(email.contains(" "))) {
                    if (birth != null && birth.length() > 5) {
                        if (agreeFlag != null && agreeFlag != "") {
                        // An unticked terms box shows only a dialog; no field is cleared and the
                        // phone is not checked.
                        if (!termsCheckBox.isChecked()) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SignUp.this);
                            alertDialogBuilder.setTitle("Rewardo");
                            alertDialogBuilder.setMessage("Kindly accept Terms and Conditions.");
                            alertDialogBuilder.setPositiveButton("OK", null);
                            alertDialogBuilder.create().show();
                        } else {
                            boolean valid = true;
                            // With code "98" the phone must be exactly ten characters:
                            // "9876543210" passes, while "987654321" and "98765432101" fail. Other
                            // codes only need a non-empty phone.
                            if (defaultCountryCode.equalsIgnoreCase("98")) {
                                if (phone == null || phone.length() < 10 || phone.length() > 10) {
                                    valid = false;
                                } else valid = true;
                            } else {
                                if (TextUtils.isEmpty(phone)) {
                                    valid = false;
                                } else valid = true;
                            }

                            if (valid) {
                                if (networkChecker.isConnected()) {
                                    SignUpCheckUserTask check = new SignUpCheckUserTask(this);
                                    // The task receives two string arguments, the email and then
                                    // the phone, each read again from its field and trimmed.
                                    check.execute(emailField.getText().toString().trim(), phoneField.getText().toString().trim());
                                } else {
                                    AppUtils.showNoConnectionDialog(this);
                                }
                            } else {
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SignUp.this);
                                alertDialogBuilder.setTitle("Rewardo");
                                alertDialogBuilder.setMessage("Enter valid phone number. ");
                                alertDialogBuilder.setPositiveButton("OK", null);
                                alertDialogBuilder.create().show();
                                phoneField.setText("");
                                phoneField.requestFocus();
                            }
                        }
                        } else agreeFlag = "N";
                    } else {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SignUp.this);
                        alertDialogBuilder.setTitle("Rewardo");
                        alertDialogBuilder.setMessage("Enter valid Date of Birth");
                        alertDialogBuilder.setPositiveButton("OK", null);
                        alertDialogBuilder.create().show();
                        dobField.getText().clear();
                        dobField.requestFocus();
                    }
                } else {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SignUp.this);
                    alertDialogBuilder.setTitle("Rewardo");
                    alertDialogBuilder.setMessage("Please enter a valid email address.");
                    alertDialogBuilder.setPositiveButton("OK", null);
                    alertDialogBuilder.create().show();
                    emailField.getText().clear();
                    emailField.requestFocus();
                }
            } else {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SignUp.this);
                alertDialogBuilder.setTitle("Rewardo");
                alertDialogBuilder.setMessage("Password length must be greater then or equal to 4");
                alertDialogBuilder.setPositiveButton("OK", null);
                alertDialogBuilder.create().show();
                passwordField.getText().clear();
                passwordField.requestFocus();
            }
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SignUp.this);
            alertDialogBuilder.setTitle("Rewardo");
            alertDialogBuilder.setMessage("Name should have 3 or more alphabets.");
            alertDialogBuilder.setPositiveButton("OK", null);
            alertDialogBuilder.create().show();
            nameField.getText().clear();
            nameField.requestFocus();
        }
    }

    /**
     * Code 999 reads imageUri and ignores the intent; code 998 takes the uri from the returned
     * intent and needs it non-null. Both paths resolve a file path with UriPathResolver, store it
     * in imagePath and show it in photoView, and results other than RESULT_OK change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                imagePath = UriPathResolver.getFilePath(this, imageUri);
                photoView.setImageURI(Uri.parse(imagePath));
            }
        } else if (requestCode == 998) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    imagePath = UriPathResolver.getFilePath(this, data.getData());
                    photoView.setImageURI(Uri.parse(imagePath));
                }
            }
        }
    }

    /**
     * Back goes to LogInUser rather than to the previous back-stack entry, finishing this screen;
     * the transition override follows finish so the custom animations apply to this exit.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(SignUp.this, LogInUser.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.activity_animation_2, R.anim.activity_animation_3);
    }
}
