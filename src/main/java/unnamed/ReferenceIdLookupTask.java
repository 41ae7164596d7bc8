/*
 * Looks up the user behind a refer id in the background and asks the person to confirm the
 * details. onPreExecute shows a non-cancelable progress dialog. doInBackground stores the id,
 * sends a getuserinfo request through SessionStore, and parses the XML reply into the code and
 * result fields and the activity's lastValue. onPostExecute dismisses the progress dialog, then
 * shows either an error alert or a detail dialog whose buttons use DetailConfirmListener and
 * DetailCancelListener. Those listeners reach the activity through this task's activity field.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.dorletra.R;
import com.dorletra.registration.ReferenceId;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ReferenceIdLookupTask extends AsyncTask<String,Integer,String> {
    /**
     * The refer-id screen that owns this task. doInBackground writes lastValue and the pending id
     * and value on it.
     */
    final ReferenceId activity;
    ProgressDialog progressDialog;
    /**
     * Both start empty, so a reply without these elements fails every code check and falls through
     * to the lastValue test. The catch blocks set them to "N" and a retry message.
     */
    String code="", result="";

    public ReferenceIdLookupTask(ReferenceId act) {
        super();
        this.activity = act;
    }

    protected String doInBackground(String... params) {
        // Only the first argument is used, so execute must be given at least one string.
        final String referId = params[0];

        // Stored before the request so the query, the "Refer Id:" line and DetailConfirmListener
        // all read the same value.
        ReferenceId.setPendingValue(activity, referId);
        try {
            // The query uses the stored pending value rather than referId directly, then passes
            // through RequestCodec.encode.
            String cstr = RequestCodec.encode("method=getuserinfo&uniqueid=" + ReferenceId.getPendingValue(activity));
            // encrypt the request and fetch the XML reply
            SessionStore.setBase(KeyProvider.getUserBase());
            SessionStore.setData(cstr.trim());
            String ne = CipherUtil.encrypt(KeyProvider.getUserKey(), SessionStore.getData());
            // The base changes here from the user base, used while the data is stored and
            // encrypted, to the user service base used by buildUrl.
            SessionStore.setBase(KeyProvider.getUserServiceBase());
            SessionStore.setPayload(ne.trim());
            // The decoded result of buildUrl is treated as the XML reply text. Any failure from
            // here on lands in the catch blocks.
            String gstr = RequestCodec.decode(SessionStore.buildUrl());
            XmlPullParserFactory f = XmlPullParserFactory.newInstance();
            f.setNamespaceAware(true);
            XmlPullParser xpp = f.newPullParser();

            xpp.setInput(new StringReader(gstr));

            int eventType = xpp.getEventType();
            String name = "";

            // Only start tags are examined. nextText consumes each element's text and leaves the
            // parser on its end tag, which the following next() steps past.
            while (eventType != xpp.END_DOCUMENT){
                if(eventType==xpp.START_TAG) {
                    name = xpp.getName();
                    // The balance, image, loginid, rank, country and referid elements are read and
                    // discarded. Only name, sponserid, code or id, and result or desc are kept.
                    if (name.equalsIgnoreCase("balance")) {
                        xpp.nextText();
                    } else if (name.equalsIgnoreCase("image")) {
                        xpp.nextText();
                    } else if (name.equalsIgnoreCase("loginid")) {
                        xpp.nextText();
                    } else if (name.equalsIgnoreCase("name")) {
                        // onPostExecute shows the detail dialog only when this value is non-null.
                        activity.lastValue = xpp.nextText();
                    } else if (name.equalsIgnoreCase("rank")) {
                        xpp.nextText();
                    } else if (name.equalsIgnoreCase("country")) {
                        xpp.nextText();
                    } else if (name.equalsIgnoreCase("sponserid")) {
                        // The sponsor id from the reply becomes the activity's pending id.
                        ReferenceId.setPendingId(activity, xpp.nextText());
                    } else if (name.equalsIgnoreCase("referid")) {
                        xpp.nextText();
                    } else if (name.equalsIgnoreCase("code")) {
                        code = xpp.nextText();
                    } else if (name.equalsIgnoreCase("result")) {
                        result = xpp.nextText();
                    } else if (name.equalsIgnoreCase("id")) {
                        // id writes the same field as code, and desc below writes the same field
                        // as result, so whichever element comes last in the reply decides the
                        // value.
                        code = xpp.nextText();
                    } else if (name.equalsIgnoreCase("desc")) {
                        result = xpp.nextText();
                    }
                }
                eventType = xpp.next();
            }


        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Setting code to "N" makes onPostExecute show the retry message held in result.
            code = "N";
            result = "Unable to get info, please try again";
        } catch (Exception e) {
            e.printStackTrace();
            code = "N";
            result = "Unable to get info, please try again";
        }

        // onPostExecute ignores this return value and works only from the fields.
        return null;
    }


    protected void onPostExecute(String s) {
        try{
            // progressDialog was created in onPreExecute, which AsyncTask runs before
            // doInBackground, so it is set by now.
            if(progressDialog.isShowing())
                progressDialog.dismiss();
            // Codes 001 through 005 and N, in any letter case, are errors. The alert shows result,
            // or "Invalid refer Id" when result is empty.
            if (code.equalsIgnoreCase("001") || code.equalsIgnoreCase("002") || code.equalsIgnoreCase("003") || code.equalsIgnoreCase("004") || code.equalsIgnoreCase("005") || code.equalsIgnoreCase("N")) {
                if (TextUtils.isEmpty(result)) {
                    new AlertDialog.Builder(activity).setMessage("Invalid refer Id").setPositiveButton("OK", null).show();
                } else {
                    new AlertDialog.Builder(activity).setMessage(result).setPositiveButton("OK", null).show();
                }
            } else if (result != null && result.contains("N|")) {
                // For any other code, a result containing the substring "N|" is still reported as
                // an invalid refer ID.
                new AlertDialog.Builder(activity).setTitle("Invalid refer ID").setMessage(result).setPositiveButton("OK",null).show();
            } else {
                // A null lastValue means no name element was read. The alert then falls back to a
                // generic message when result is empty.
                if(activity.lastValue == null) {
                    new AlertDialog.Builder(activity).setTitle("Invalid refer ID").setMessage(!TextUtils.isEmpty(result) ? result : "Request failed. Please try again.").setPositiveButton("OK", null).show();
                } else {
                    final Dialog dialog = new Dialog(activity);
                    dialog.setContentView(R.layout.detail_verify_dialog);
                    dialog.setTitle("Detail Verification");
                    // Non-cancelable, so the dialog can only be left through the confirm or cancel
                    // button.
                    dialog.setCancelable(false);

                    TextView name = (TextView) dialog.findViewById(R.id.name);
                    TextView referId = (TextView) dialog.findViewById(R.id.reference_id);
                    Button confirm = (Button) dialog.findViewById(R.id.confirm);
                    Button cancel = (Button) dialog.findViewById(R.id.cancel);

                    name.setText("Name: " + activity.lastValue);
                    referId.setText("Refer Id: " + ReferenceId.getPendingValue(activity));

                    dialog.show();

                    // Each listener gets this task, so it can reach the activity and the dialog it
                    // must dismiss.
                    confirm.setOnClickListener(new DetailConfirmListener(this, dialog));

                    cancel.setOnClickListener(new DetailCancelListener(this, dialog));
                }
            }
        }catch(Exception e){
            // Any exception here, such as a view missing from the layout, is only logged.
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Built on the UI thread before doInBackground starts. onPostExecute relies on it being
        // non-null.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("getting info...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
