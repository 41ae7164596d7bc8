/*
 * Background loader that fetches offer names for the shop earnings report and installs them as the
 * report's offer list. onPreExecute shows a progress dialog. doInBackground sends a fixed request
 * through the session store and cipher call, then parses the decoded XML reply into OfferNModel
 * objects. onPostExecute closes the dialog and replaces report.offers with an "All Offers" entry
 * followed by the parsed offers. The decoded reply is also left in report.selectedFilter.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorletra.activity.Shop_EarnReport;
import com.dorletra.datamodel.OfferNModel;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class OfferListLoadTask extends AsyncTask {

    ProgressDialog progress;
    final Shop_EarnReport report;

    public OfferListLoadTask(Shop_EarnReport report) {
        this.progress = new ProgressDialog(report);
        this.report = report;
    }

    @Override
    protected void onPreExecute() {
        try {
            progress.setMessage("Loading Offers...\nPlease wait");
            progress.show();
            // Touches outside the dialog do not close it, so it stays up until showOffers
            // dismisses it.
            progress.setCanceledOnTouchOutside(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The task is a raw AsyncTask, so the params array is cast to String[]. Callers must pass
        // strings, although fetchOffers reads none of them.
        return fetchOffers((String[]) params);
    }

    @Override
    public void onPostExecute(Object result) {
        showOffers((List<OfferNModel>) result);
    }

    protected List<OfferNModel> fetchOffers(String... params) {

        List<OfferNModel> offerList = new ArrayList<OfferNModel>();
        OfferNModel offer = null;

        String currentTag = null;
        String currentText = "";
        try {

            // The request is fixed: no caller parameter goes into it.
            String filterString = "method=em_get_offers&uniqueid=40001&offertype=4&output=xml";
            String encodedString = RequestCodec.encode(filterString);

            // The order matters. The key is switched to the request key before the request is
            // stored and sent, then to the response key before the reply is stored. Only after
            // that is the result read and decoded.
            SessionStore.setKey(KeyProvider.requestKey());
            SessionStore.setRequest(encodedString.trim());
            String result = CipherUtil.call(KeyProvider.serviceUrl(), SessionStore.getRequest());
            SessionStore.setKey(KeyProvider.responseKey());
            SessionStore.setResponse(result.trim());

            String accesscode = SessionStore.getResult();
            String decodedStr = RequestCodec.decode(accesscode);

            report.selectedFilter = decodedStr;

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(new StringReader(report.selectedFilter.trim()));
            int eventType = xpp.getEventType();

            // A getoffers start tag opens a new offer and each text event is remembered. An end
            // tag either adds the open offer to the list or copies the last text into its NAME or
            // OFR_ID field.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                currentTag = xpp.getName();

                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        // Clearing the text on every start tag means an element with no text sets
                        // its field to "" instead of to the previous element's text.
                        currentText = "";
                        if (currentTag.equalsIgnoreCase("getoffers")) {

                            offer = new OfferNModel();

                        }
                        break;
                    case XmlPullParser.TEXT:
                        currentText = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:

                        if (currentTag.equalsIgnoreCase("getoffers")) {
                            offerList.add(offer);

                        } else if (xpp.getName().equalsIgnoreCase("NAME")) {
                            offer.setName(currentText);

                        } else if (xpp.getName().equalsIgnoreCase("OFR_ID")) {
                            offer.setValue(currentText);


                        }

                        break;
                }

                eventType = xpp.next();
            }

        } catch (UnsupportedEncodingException e) {
        } catch (Exception e) {

            e.printStackTrace();
        }

        return offerList;
    }

    public void showOffers(List<OfferNModel> offerList) {
        try {

            if (progress.isShowing()) {
                progress.dismiss();
            }
            // A fresh list is built on each load, so repeated loads do not stack entries. Index 0
            // holds "All Offers" with an empty value, and the fetched offers follow from index 1.
            report.offers = new ArrayList<OfferNModel>();
            report.offers.add(new OfferNModel("All Offers", ""));

            report.offers.addAll(offerList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
