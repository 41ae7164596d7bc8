/*
 * Fetches one country's earning and user figures in the background and shows them on the
 * country-wise screen. The country id passed to execute goes into an XML request for the current
 * user. fetchCountryInfo stores the champ, user and earning element texts in fields and returns
 * null. showCountryInfo reads those fields on the UI thread to set the rate and currency text
 * views, and it also dismisses the progress dialog that onPreExecute shows.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.dorletra.activity.CountryWiseInfo;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class CountryInfoLoader extends AsyncTask {
    final CountryWiseInfo screen;

    ProgressDialog progressDialog;
    /**
     * earning and userCount start at the values shown when no figures arrive; responseText takes
     * the champ element's text.
     */
    String countryId = "", responseText = "", earning = "0.000", userCount = "0";

    public CountryInfoLoader(CountryWiseInfo screen) {
        this.screen = screen;
        progressDialog = new ProgressDialog(screen);
    }

    protected String fetchCountryInfo(String... params) {
        try {
            String text = "";
            // params[0] is the country id and may be null, in which case the next line substitutes
            // the default id.
            String selectedId = params[0];
            // default country when none is selected
            String requestId = selectedId == null ? "98" : selectedId;
            String baseParams = "method=shoppingcountry&uniqueid="
                    + screen.sessionManager.getUserId() + "&level=1" + "&country_id="
                    + requestId + "&output=xml";
            String encodedParams = RequestCodec.encode(baseParams);
            RequestCodec.decode(encodedParams);
            SessionStore.setUrl(KeyProvider.getRequestUrl());
            SessionStore.setParams(encodedParams.trim());
            String reply = CipherUtil.cipher(KeyProvider.getKey(), SessionStore.getParams());
            SessionStore.setUrl(KeyProvider.getSecureUrl());
            SessionStore.setEncryptedParams(reply.trim());
            String response = RequestCodec.decode(SessionStore.getUrl());
            Log.d("JOSN", response);

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(new StringReader(response));
            int eventType = xpp.getEventType();
            // An END_TAG uses the text read since the most recent START_TAG, so an empty <user/>
            // gives an empty value.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        text = "";
                        break;
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        // Only the last closing tag of each name counts, so repeated user or
                        // earning elements leave the final one's text in the field.
                        if (name.equalsIgnoreCase("champ")) {
                            responseText = text;
                        } else if (name.equalsIgnoreCase("user")) {
                            userCount = text;
                        } else if (name.equalsIgnoreCase("earning")) {
                            earning = text;
                        }
                        break;
                    default:
                        break;
                }
                eventType = xpp.next();
            }
        } catch (Exception e) {
            // A failure in the request or the parser is only logged; the fields keep their
            // defaults or whatever was parsed before the error, and the UI still updates
            // afterwards.
            e.printStackTrace();
        }
        return null;
    }

    protected void showCountryInfo(String result) {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Ids 001 to 005 show zero figures, and so does a champ text containing "No Data
            // Found"; otherwise earning gets a "$ " prefix, e.g. 1.250 shows "$ 1.250", and
            // userCount is shown as it is.
            if (countryId.equalsIgnoreCase("001")
                    || countryId.equalsIgnoreCase("002")
                    || countryId.equalsIgnoreCase("003")
                    || countryId.equalsIgnoreCase("004")
                    || countryId.equalsIgnoreCase("005")) {
                screen.rateText.setText("$ 0.000");
                screen.currencyText.setText("0");
            } else {
                if (responseText.contains("No Data Found")) {
                    screen.rateText.setText("$ 0.000");
                    screen.currencyText.setText("0");
                } else {
                    screen.rateText.setText("$ "
                            + earning);
                    screen.currencyText.setText(userCount);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Expects a String[] holding the country id, as both CountryListLoader and
        // CountryWiseSearchListener pass.
        return fetchCountryInfo((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showCountryInfo((String) result);
    }

    @Override
    protected void onPreExecute() {
        progressDialog.setMessage("loading..");
        progressDialog.show();
        // A tap outside no longer closes the dialog while the request runs.
        progressDialog.setCanceledOnTouchOutside(false);
    }
}
