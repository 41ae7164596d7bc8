/*
 * Background loader for the offer search screen. It requests offers for an offer type and country,
 * parses the XML reply into Offer objects, and shows them in the screen's list through an
 * OfferAdapter. The constructor prepares the progress dialog and the list that fetchOffers fills.
 * onPreExecute shows the dialog, doInBackground runs the request and parse off the UI thread, and
 * onPostExecute dismisses the dialog and sets the adapter. The decoded reply is also kept in
 * search.selectedOffer.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorletra.activity.OfferSearch;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class OfferListTask extends AsyncTask {

    ProgressDialog progress;
    final OfferSearch search;

    protected OfferListTask(OfferSearch search) {
        // The dialog is tied to search.getActivity(), which must be non-null when the task is
        // constructed.
        this.progress = new ProgressDialog(search.getActivity());
        // fetchOffers appends straight into this field instead of a new list, so the adapter
        // receives this same list object.
        this.offers = new ArrayList<Offer>();
        this.search = search;
    }

    @Override
    protected void onPreExecute() {

        try {
            progress.setMessage("Loading Offers...\nPlease wait");
            progress.show();
            progress.setCanceledOnTouchOutside(false);

        } catch (Exception e) {
            // If the dialog cannot be shown, the hosting activity is finished, but the task itself
            // still goes on to run.
            search.getActivity().finish();
            e.printStackTrace();
        }

    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Callers must pass at least two strings: params[0] is the offer type and params[1] the
        // country id. With fewer, fetchOffers hits an index error that its catch only prints, and
        // an empty list comes back.
        return fetchOffers((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showOffers((List<Offer>) result);
    }

    List<Offer> offers;

    protected List<Offer> fetchOffers(String... params) {
        List<Offer> offerList = offers;
        Offer currentOffer = null;
        String currentTag = null;
        String currentText = "";
        try {

            // user_id is read from search.offerAdapter, so that adapter must already exist; a null
            // adapter throws here and yields an empty list.
            String filterString = "method=offer_by_country&offer_type=" + params[0] + "&country_id=" + params[1] + "&user_id=" + search.offerAdapter.getUserId() + "&output=xml";
            String encodedstring = RequestCodec.encode(filterString);
            // The request key is set before the request is stored and sent, and the response key
            // before the reply is stored and read back.
            SessionStore.setKey(KeyProvider.requestKey());
            SessionStore.setRequest(encodedstring.trim());
            String result = CipherUtil.call(KeyProvider.serviceUrl(), SessionStore.getRequest());
            SessionStore.setKey(KeyProvider.responseKey());
            SessionStore.setResponse(result.trim());

            String accesscode = SessionStore.getResult();
            String decodedStr = RequestCodec.decode(accesscode);

            search.selectedOffer = decodedStr;

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(new StringReader(search.selectedOffer.trim()));
            int eventType = xpp.getEventType();

            // currentText is replaced only on text events and is not cleared on start tags. An
            // element with no text therefore receives whatever text came before it.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                currentTag = xpp.getName();

                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        // Only a getoffers start tag creates an Offer. A child end tag seen before
                        // the first one finds currentOffer null and ends the parse through the
                        // catch.
                        if (currentTag.equalsIgnoreCase("getoffers")) {

                            currentOffer = new Offer();

                        }
                        break;
                    case XmlPullParser.TEXT:
                        currentText = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:

                        // Each other end tag copies the last text into the field that its name
                        // selects, compared without regard to case. Tags not listed are ignored.
                        if (currentTag.equalsIgnoreCase("getoffers")) {
                            offerList.add(currentOffer);

                        } else if (xpp.getName().equalsIgnoreCase("IMAGE")) {
                            currentOffer.setImage(currentText);

                        } else if (xpp.getName().equalsIgnoreCase("OFR_ID")) {
                            currentOffer.setOfferId(currentText);

                        } else if (xpp.getName().equalsIgnoreCase("PKG_NAME")) {
                            currentOffer.setPackageName(currentText);

                        } else if (xpp.getName().equalsIgnoreCase("NAME")) {
                            currentOffer.setName(currentText);

                        } else if (xpp.getName().equalsIgnoreCase("DESCS")) {
                            currentOffer.setDescription(currentText);

                        } else if (xpp.getName().equalsIgnoreCase("PRV_URL")) {
                            // The pairing follows the tag, not the setter name: PRV_URL feeds
                            // setAmount, OFR_URL feeds setPreviewUrl, and AMOUNT feeds setAmount2.
                            currentOffer.setAmount(currentText);

                        } else if (xpp.getName().equalsIgnoreCase("OFR_URL")) {
                            currentOffer.setPreviewUrl(currentText);

                        } else if (xpp.getName().equalsIgnoreCase("result")) {
                            currentOffer.setResult(currentText);


                        } else if (xpp.getName().equalsIgnoreCase("AMOUNT")) {
                            currentOffer.setAmount2(currentText);


                        } else if (xpp.getName().equalsIgnoreCase("STATUS")) {
                            currentOffer.setStatus(currentText);


                        } else if (xpp.getName().equalsIgnoreCase("desc1")) {
                            currentOffer.setDesc1(currentText);

                        } else if (xpp.getName().equalsIgnoreCase("desc2")) {
                            currentOffer.setDesc2(currentText);

                        } else if (xpp.getName().equalsIgnoreCase("desc3")) {
                            currentOffer.setDesc3(currentText);

                        } else if (xpp.getName().equalsIgnoreCase("button")) {
                            currentOffer.setButton(currentText);

                        } else if (xpp.getName().equalsIgnoreCase("timer")) {
                            currentOffer.setTimer(currentText);

                        } else if (xpp.getName().equalsIgnoreCase("offertypes")) {
                            currentOffer.setOfferType(currentText);

                        } else if (xpp.getName().equalsIgnoreCase("point")) {
                            currentOffer.setPoints(currentText);

                        }

                        break;
                }

                eventType = xpp.next();
            }

        } catch (UnsupportedEncodingException e) {

            // Only posts OfferListEmptyRunnable to the UI thread; the partial list is still returned.
            search.getActivity().runOnUiThread(new OfferListEmptyRunnable(this));
        } catch (Exception e) {
            // Any other failure, such as a missing parameter or a null offer, stops the parse.
            // Offers closed before that point are kept in the returned list.
            e.printStackTrace();
        }
        return offerList;
    }

    protected void showOffers(List<Offer> offers) {
        try {
            if (progress.isShowing()) {
                progress.dismiss();
            }
            // A new adapter is built on each load from the search screen, its activity and the
            // parsed list; an empty list still gets an adapter.
            search.offerList.setAdapter(new OfferAdapter(search, search.getActivity(), 0, offers));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
