/*
 * Loads the signed-in user's profile and fills the profile screen. onPreExecute shows a progress
 * dialog, and doInBackground sends a viewuser request for the session's unique id through
 * SessionStore and CipherUtil. It decrypts the XML reply and copies its tags into this task's
 * fields and into several MyProfile fields. onPostExecute dismisses the dialog and writes those
 * values into the views. The two steps share state only through these fields, so showProfile sees
 * whatever loadProfile read before any failure, and like the other tasks it must be started with a
 * String array.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import com.dorletra.slidemenu.MyProfile;
import com.squareup.picasso.Picasso;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ProfileLoadTask extends AsyncTask {
    /**
     * Each field holds the text of its matching reply tag and stays null when that tag is absent
     * or the request fails.
     */
    String credit;
    String dob;
    String firstName;
    String gender;
    String image;
    String joiningAmount;
    String loginId;
    String mobile;
    String nominee;
    String password;
    final MyProfile profile;
    ProgressDialog progressDialog;
    String referId;
    String relation;
    String country;

    public ProfileLoadTask(MyProfile profile) {
        this.profile = profile;
        progressDialog = new ProgressDialog(profile.getActivity());
    }

    /**
     * Always returns null; a failure is only printed, so it shows up later only as fields left
     * null.
     */
    protected String loadProfile(String... params) {
        try {
            String request = RequestCodec.encode("method=viewuser&uniqueid=" + profile.session.getUniqueId());
            // Same key order as the other tasks: the request key before the plain text is stored,
            // the reply key before the reply is stored.
            SessionStore.setKey(KeyProvider.getUserRequestKey());
            SessionStore.setPlainText(request.trim());
            String encryptedReply = CipherUtil.exchange(KeyProvider.getUserEndpoint(), SessionStore.getEncrypted());
            SessionStore.setKey(KeyProvider.getUserResponseKey());
            SessionStore.setEncrypted(encryptedReply.trim());
            String xml = RequestCodec.decode(SessionStore.getDecrypted());
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            // a missing image is replaced by the default picture
            parser.setInput(new StringReader(xml.replace("<image>N</image>", "<image>user.jpg</image>")));
            int eventType = parser.getEventType();
            // Tag names match case-insensitively, and a repeated tag keeps its last value.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (parser.getName().equalsIgnoreCase("referid")) {
                        referId = parser.nextText();
                    } else if (parser.getName().equalsIgnoreCase("firstname")) {
                        firstName = parser.nextText();
                    } else if (parser.getName().equalsIgnoreCase("mobile")) {
                        mobile = parser.nextText();
                    } else if (parser.getName().equalsIgnoreCase("credit")) {
                        credit = parser.nextText();
                    } else if (parser.getName().equalsIgnoreCase("joiningamount")) {
                        joiningAmount = parser.nextText();
                    } else if (parser.getName().equalsIgnoreCase("loginid")) {
                        loginId = parser.nextText();
                    } else if (parser.getName().equalsIgnoreCase("password")) {
                        password = parser.nextText();
                    } else if (parser.getName().equalsIgnoreCase("country")) {
                        country = parser.nextText();
                    } else if (parser.getName().equalsIgnoreCase("gender")) {
                        gender = parser.nextText();
                    } else if (parser.getName().equalsIgnoreCase("dob")) {
                        dob = parser.nextText();
                    } else if (parser.getName().equalsIgnoreCase("nominee")) {
                        nominee = parser.nextText();
                    } else if (parser.getName().equalsIgnoreCase("relation")) {
                        relation = parser.nextText();
                    } else if (parser.getName().equalsIgnoreCase("image")) {
                        image = parser.nextText();
                    } else if (parser.getName().equalsIgnoreCase("phone_visible")) {
                        // These tags go straight onto MyProfile rather than this task, where
                        // PhonePrivacyListener changes phoneVisibility and ProfileUpdateTask sends
                        // it.
                        profile.phoneVisibility = parser.nextText();
                    } else if (parser.getName().equalsIgnoreCase("sponserdetail")) {
                        MyProfile.setSponsorDetail(profile, parser.nextText());
                    } else if (parser.getName().equalsIgnoreCase("upline_phone")) {
                        profile.uplinePhone = parser.nextText();
                    } else if (parser.getName().equalsIgnoreCase("uplinevisibility")) {
                        profile.uplineVisibility = parser.nextText();
                    }
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike the other tasks, it fills the views whether or not the progress dialog was still
     * showing; any exception ends the method and leaves the remaining views unchanged.
     */
    protected void showProfile(String str) {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // A nominee of "N" clears both fields and leaves them editable; any other value fills
            // and locks them. A null nominee, as after a failed load, throws here and every later
            // view is skipped.
            if (nominee.equalsIgnoreCase("N")) {
                profile.nomineeField.setText("");
                profile.relationField.setText("");
            } else {
                profile.nomineeField.setText(nominee);
                profile.nomineeField.setEnabled(false);
                profile.relationField.setText(relation);
                profile.relationField.setEnabled(false);
            }
            profile.refIdText.setText("Ref ID : " + referId);
            // The upline id comes from the session, not from this reply.
            profile.uplineIdText.setText("Upline ID : " + profile.session.getUplineId());
            profile.firstNameField.setText(firstName);
            profile.mobileField.setText(mobile);
            System.out.println(joiningAmount + " : " + credit);
            profile.joiningText.setText("  Joining : " + joiningAmount);
            profile.creditView.setText("  Earning :  $ " + credit);
            profile.loginIdView.setText(loginId);
            // The image name is appended to a fixed media base; a reply of "N" was turned into
            // user.jpg, and a missing tag appends the text null.
            Picasso.with(profile.getActivity()).load("http://media.example/idproof/" + image).into(profile.profileImageView);
            if (profile.phoneVisibility.equalsIgnoreCase("0")) {
                profile.switchView.setChecked(true);
            } else {
                profile.switchView.setChecked(false);
            }
            if (MyProfile.getSponsorDetail(profile) != null) {
                // sponsor detail is "name|phone|visibility"
                String[] split = MyProfile.getSponsorDetail(profile).split("\\|");
                if (split != null) {
                    profile.sponsorNameText.setText("Name: " + split[0]);
                    profile.sponsorPhoneText.setText(" " + split[1]);
                    if (split[2].equalsIgnoreCase("0")) {
                        profile.sponsorPhoneText.setVisibility(View.VISIBLE);
                    } else {
                        profile.sponsorPhoneText.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return loadProfile((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object obj) {
        showProfile((String) obj);
    }

    @Override
    protected void onPreExecute() {
        try {
            progressDialog.setMessage("Authenticating...\nPlease wait");
            progressDialog.show();
            // Not cancelable, so back does not dismiss it and it stays until showProfile closes
            // it.
            progressDialog.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
