/*
 * Sends an id activation request for a refer id and reports the reply in a dialog on the
 * ID_Activation screen. onPreExecute creates and shows the progress dialog. activateId runs on the
 * background thread: it builds the request from the refer id and the session's unique id and imei,
 * passes it through RequestCodec, SessionStore and CipherUtil, and parses the XML reply into code
 * and desc. showActivationResult then dismisses the progress dialog and picks the dialog from
 * those fields. activateId returns null, so those fields are the only link between the two steps.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorletra.fragments.ID_Activation;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class IdActivationTask extends AsyncTask {

    ProgressDialog progressDialog;

    final ID_Activation activation;

    String referId = "";

    /**
     * Filled from either an id or a code element, whichever closes last in the reply; stays empty
     * when nothing is parsed.
     */
    String code = "";
    /**
     * Filled from either a desc or a result element, the later one winning; stays empty when
     * nothing is parsed.
     */
    String desc = "";

    String message = "";
    String response;

    String extra1 = "";
    String extra2 = "";
    String extra3 = "";

    /**
     * Protected, so only this package or subclasses create it, as ActivateClickListener does with
     * its fragment.
     */
    protected IdActivationTask(ID_Activation activation) {
        super();
        this.activation = activation;
    }

    protected String activateId(String... params) {

        try {

            try {
                this.referId = params[0];
                referId = params[0];

                String e = RequestCodec.encode("method=id_activater&sponserid=" + activation.sessionManager.getUniqueId() + "&referid=" + referId + "&imei=" + activation.sessionManager.getImei() +"&output=xml");

                // The key and plain text go into SessionStore before encryption, and the cipher
                // text must be stored before RequestCodec.decode reads it back as the response.
                SessionStore.setKey(KeyProvider.getKeyE());
                SessionStore.setPlainText(e.trim());

                String t = CipherUtil.encrypt(KeyProvider.getKeyB(), SessionStore.getPlainText());
                SessionStore.setKey(KeyProvider.getKeyF());
                SessionStore.setCipherText(t.trim());

                response = RequestCodec.decode(SessionStore.getCipherText());

                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setNamespaceAware(true);

                XmlPullParser parser = factory.newPullParser();
                parser.setInput(new StringReader(response.trim()));

                int eventType;
                eventType = parser.getEventType();
                // text keeps the last text event and is not cleared at start tags, so an empty
                // element takes the text read before it. Example: a code element holding 002
                // followed by a desc element holding Bad id leaves code "002" and desc "Bad id",
                // which the error branch then shows.
                String text = "";
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    String tagname = parser.getName();
                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            break;
                        case XmlPullParser.TEXT:
                            text = parser.getText();
                            break;
                        case XmlPullParser.END_TAG:
                            if (tagname.equalsIgnoreCase("desc")) {
                                desc = text;
                            } else if (tagname.equalsIgnoreCase("id")) {
                                code = text;
                            } else if (tagname.equalsIgnoreCase("code")) {
                                code = text;
                            } else if (tagname.equalsIgnoreCase("result")) {
                                desc = text;
                            }
                            break;
                    }
                    eventType = parser.next();
                }

            } catch (UnsupportedEncodingException e) {
            }

        } catch (Exception e) {
            // Any exception is only logged. code and desc keep whatever was read before it, and
            // the result dialog still runs.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Needs the progressDialog from onPreExecute. Codes 001 to 005 get an "Error" title. Any other
     * code, including the empty default after a failure, shows desc untitled, or says the request
     * failed when desc is empty.
     */
    protected void showActivationResult(String value) {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (code.equalsIgnoreCase("001") || code.equalsIgnoreCase("002") || code.equalsIgnoreCase("003") ||
                    code.equalsIgnoreCase("004") || code.equalsIgnoreCase("005")) {
                new AlertDialog.Builder(activation.getActivity())
                        .setTitle("Error")
                        .setMessage(desc)
                        .setPositiveButton(
                                "OK",
                                new DismissTaskDialogListener(this)
                        )
                        .show();
            } else {
                new AlertDialog.Builder(activation.getActivity())
                        .setMessage(!desc.isEmpty() ? desc : "Request failed. Please try again.")
                        .setPositiveButton("Ok",
                                new NoOpDialogListener(this)
                        )
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return activateId((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        showActivationResult((String) o);
    }

    @Override
    protected void onPreExecute() {
        try {
            // Created here rather than in the constructor, so it uses the fragment's activity at
            // the moment the task starts.
            progressDialog = new ProgressDialog(activation.getActivity());
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            progressDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
