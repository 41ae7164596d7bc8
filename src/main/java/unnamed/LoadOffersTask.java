/*
 * Fetches the offer list for the EarnMore screen off the UI thread and shows it in that screen's
 * list view. onPreExecute shows a progress dialog. doInBackground builds an em_get_offers request
 * with the session's unique id and offertype 2, and runs it through the same RequestCodec,
 * SessionStore, KeyProvider and CipherUtil sequence as the account deletion task. It stores the
 * decoded reply in earnMore.offersXml and parses it into Offer objects. onPostExecute dismisses
 * the dialog and sets an OffersAdapter over the resulting list.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorletra.activity.EarnMore;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * ASYNC CLASS TO FETCH ADS
 *
 */
public class LoadOffersTask extends AsyncTask {

    final EarnMore earnMore;
    ProgressDialog progressDialog;
    /**
     * Filled in place by loadOffers and handed to OffersAdapter, which keeps this same list object
     * as its offers.
     */
    List<Offer> offers = new ArrayList<>();

    public LoadOffersTask(EarnMore earnMore) {
        this.earnMore = earnMore;
        progressDialog = new ProgressDialog(earnMore.getActivity());
    }

    /**
     * params is not read; the request depends only on the session's unique id.
     */
    protected List<Offer> loadOffers(String... params) {
        try {
            String stringRequest = "method=em_get_offers&uniqueid="
                    + earnMore.sessionManager.getUniqueId()
                    + "&offertype=2&output=xml";

            String encodedRequest = RequestCodec.encode(stringRequest);

            SessionStore.setKey(KeyProvider.getKeyA());
            SessionStore.setResponse(encodedRequest.trim());

            String res_json = CipherUtil.process(KeyProvider.getKeyB(), SessionStore.getKey());
            SessionStore.setKey(KeyProvider.getKeyC());
            SessionStore.setPayload(res_json.trim());

            // The decoded XML is kept on the EarnMore object, and the parser reads it back from
            // there.
            earnMore.offersXml = RequestCodec.decode(SessionStore.getPayload());

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();


            xpp.setInput(new StringReader(earnMore.offersXml.trim()));
            int eventType = xpp.getEventType();
            String tagData = "";
            Offer offer = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Because of this reset, an empty element such as <DESCS></DESCS> stores
                        // "" rather than the text of the element before it.
                        tagData = "";
                        if (name.equalsIgnoreCase("getoffers")) {
                            // A getoffers start tag opens a new Offer; a field tag that closes
                            // before the first one reaches a null offer, and the resulting
                            // exception ends parsing with the offers gathered so far.
                            offer = new Offer();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        // Tag names match case-insensitively. A closing element stores the text
                        // seen since its start tag, whitespace included. Example: <NAME>Quiz</NAME> sets name to
                        // "Quiz".
                        tagData = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equalsIgnoreCase("getoffers")) {
                            // An Offer joins the list only when its getoffers element closes, so a
                            // reply cut off inside one leaves that offer out.
                            offers.add(offer);
                        } else if (xpp.getName().equalsIgnoreCase("IMAGE")) {
                            offer.setImage(tagData);
                        } else if (xpp.getName().equalsIgnoreCase("OFR_ID")) {
                            offer.setOfferId(tagData);
                        } else if (xpp.getName().equalsIgnoreCase("PKG_NAME")) {
                            offer.setPackageName(tagData);
                        } else if (xpp.getName().equalsIgnoreCase("NAME")) {
                            offer.setName(tagData);
                        } else if (xpp.getName().equalsIgnoreCase("DESCS")) {
                            offer.setDescription(tagData);
                        } else if (xpp.getName().equalsIgnoreCase("PRV_URL")) {
                            offer.setPreviewUrl(tagData);
                        } else if (xpp.getName().equalsIgnoreCase("OFR_URL")) {
                            offer.setOfferUrl(tagData);
                        } else if (xpp.getName().equalsIgnoreCase("result")) {
                            offer.setResult(tagData);
                        } else if (xpp.getName().equalsIgnoreCase("AMOUNT")) {
                            offer.setAmount(tagData);
                        } else if (xpp.getName().equalsIgnoreCase("STATUS")) {
                            offer.setStatus(tagData);
                        } else if (xpp.getName().equalsIgnoreCase("desc1")) {
                            offer.setDesc1(tagData);
                        } else if (xpp.getName().equalsIgnoreCase("desc2")) {
                            offer.setDesc2(tagData);
                        } else if (xpp.getName().equalsIgnoreCase("desc3")) {
                            offer.setDesc3(tagData);
                        } else if (xpp.getName().equalsIgnoreCase("button")) {
                            offer.setButton(tagData);
                        } else if (xpp.getName().equalsIgnoreCase("timer")) {
                            offer.setTimer(tagData);
                        } else if (xpp.getName().equalsIgnoreCase("offertypes")) {
                            offer.setOfferType(tagData);
                        } else if (xpp.getName().equalsIgnoreCase("point")) {
                            offer.setPoints(tagData);
                        }
                        break;
                }
                eventType = xpp.next();
            }


        } catch (UnsupportedEncodingException e) {
            // loadOffers runs on the background thread, so the error runnable is posted to the UI
            // thread.
            earnMore.getActivity().runOnUiThread(new OffersErrorRunnable(this));

        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // The list is returned on every path, so after a failure showOffers gets whatever was
        // parsed, possibly nothing.
        return offers;


    }

    protected void showOffers(List<Offer> result) {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // A new adapter is set even for an empty list, which replaces any adapter shown
            // before.
            earnMore.listView.setAdapter(new OffersAdapter(earnMore, earnMore.getActivity(), 0, result));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The cast needs execute to receive a String array, even though loadOffers ignores it.
        return loadOffers((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showOffers((List<Offer>) o);
    }

    @Override
    protected void onPreExecute() {
        try {
            progressDialog.setMessage("Loading Offers...\nPlease wait");
            progressDialog.show();
            progressDialog.setCanceledOnTouchOutside(false);

        } catch (Exception e) {
            // If the progress dialog cannot be shown, the host activity is finished.
            earnMore.getActivity().finish();
            e.printStackTrace();


        }
    }

}
