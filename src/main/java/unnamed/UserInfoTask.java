/*
 * Fetches the member's profile in the background and copies balance, image, login id, name, rank,
 * country and sponsor id into the activity's member. The request goes through the same encode,
 * SessionStore, encrypt and decode sequence as the other tasks, and a pull parser walks the
 * decoded XML. fetchUserInfo returns null on success or an error message on failure, and
 * onPostExecute shows that message as a toast after dismissing the progress dialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dorletra.appchallenge.MLM_Success;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class UserInfoTask extends AsyncTask<String, Void, String> {
    final MLM_Success activity;
    ProgressDialog progressDialog;
    /**
     * Filled from the referid tag but kept only on the task, not copied into the member.
     */
    String referId;

    public UserInfoTask(MLM_Success ms) {
        activity = ms;
        progressDialog = new ProgressDialog(activity);
    }

    @Override
    protected void onPreExecute() {
    }

    protected String fetchUserInfo(String... params) {
        try {
            // The unique id is trimmed before it goes into the request.
            String request = "method=getuserinfo&uniqueid="
                    + activity.member.getUniqueId().trim();

            request = RequestCodec.encode(request);
            SessionStore.setKey(KeyProvider.getFirstKey());
            SessionStore.setRequest(request.trim());

            String payload = CipherUtil.encrypt(KeyProvider.getCipherKey(),
                    SessionStore.getRequest());
            SessionStore.setKey(KeyProvider.getSecondKey());
            SessionStore.setPayload(payload.trim());

            String actualResponse =RequestCodec.decode(SessionStore.getKey());
            // An empty reply returns the error text at once, so no parse runs and the member is
            // left unchanged.
            if (actualResponse.isEmpty()) {
                return "Could not load user info";
            }
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(actualResponse));
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    // nextText reads the element's text and moves to its end tag, so the next() at
                    // the bottom of the loop continues past that element.
                    if (xpp.getName().equalsIgnoreCase("balance")) {
                        String balance = xpp.nextText();
                        activity.member.setBalance(balance);

                    } else if (xpp.getName().equalsIgnoreCase("image")) {
                        String image = xpp.nextText();
                        activity.member.setImage(image);
                    } else if (xpp.getName().equalsIgnoreCase("loginid")) {
                        String loginid = xpp.nextText();
                        activity.member.setLoginId(loginid);
                    } else if (xpp.getName().equalsIgnoreCase("name")) {
                        String name = xpp.nextText();

                        activity.member.setName(name);
                    } else if (xpp.getName().equalsIgnoreCase("rank")) {
                        String rank = xpp.nextText();
                        activity.member.setRank(rank);
                    } else if (xpp.getName().equalsIgnoreCase("country")) {
                        String country = xpp.nextText();
                        activity.member.setCountry(country);
                    } else if (xpp.getName().equalsIgnoreCase("sponserid")) {
                        String sponserid = xpp.nextText();
                        activity.member.setSponsorId(sponserid);
                    } else if (xpp.getName()
                            .equalsIgnoreCase("referid")) {
                        referId = xpp.nextText();
                    }
                }
                eventType = xpp.next();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "Could not load user info";
        } catch (Exception e) {
            e.printStackTrace();
            return "Could not load user info";
        }
        // null means success; onPostExecute shows a toast only for a non-null result.
        return null;
    }

    @Override
    protected String doInBackground(String... params) {
        return fetchUserInfo(params);
    }

    @Override
    protected void onPostExecute(String result) {
        dismissProgress(result);
        if (result != null) {
            Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
        }
    }

    protected void dismissProgress(String result) {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception exx) {
            exx.printStackTrace();
        }

    }
}
