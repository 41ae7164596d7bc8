/*
 * Fetches the offer list for offer type 4 and the session's unique id in the background, parses
 * the XML reply into ProfileData objects and shows them in the panel's offerList through a
 * ShopOfferListAdapter. loadOffers replaces panel.items with a new list before the request, keeps
 * the raw reply in panel.offersXml, adds one ProfileData per getoffers element and returns
 * panel.items. showOffers then builds the adapter over that same list, sizes the ListView and
 * toggles emptyText. The progress dialog is created in the constructor, shown in onPreExecute and
 * dismissed in showOffers.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import com.dorletra.activity.ShopingPanel;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ShopOffersLoadTask extends AsyncTask {
    final ShopingPanel panel;
    ProgressDialog progressDialog;

    public ShopOffersLoadTask(ShopingPanel shopingPanel) {
        this.panel = shopingPanel;
        // Because the dialog is created here from the panel's activity, the panel must have an
        // activity when the task is constructed.
        this.progressDialog = new ProgressDialog(panel.getActivity());
    }

    protected List<ProfileData> loadOffers(String... args) {
        // panel.items is replaced before the request, so a failed load leaves an empty list rather
        // than the previous offers. The returned list is the same one OfferItemClickListener
        // indexes.
        panel.items = new ArrayList<>();
        try {
            String requestMessage = "method=em_get_offers&uniqueid="
                    + panel.session.getUniqueId() + "&offertype=4&output=xml";
            String encodedRequest = RequestCodec.encode(requestMessage);
            // As in the other tasks, each SessionStore setter follows its setKey call: the request
            // key before storing the encoded request, and the response key before storing the
            // reply.
            SessionStore.setKey(KeyProvider.getRequestKey());
            SessionStore.setEncrypted(encodedRequest.trim());
            String decryptedSession = CipherUtil.decrypt(KeyProvider.getCipherKey(), SessionStore.getEncrypted());
            SessionStore.setKey(KeyProvider.getResponseKey());
            SessionStore.setDecrypted(decryptedSession.trim());
            panel.offersXml = RequestCodec.decode(SessionStore.getDecrypted());
            XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);
            XmlPullParser parser = parserFactory.newPullParser();
            parser.setInput(new StringReader(panel.offersXml.trim()));
            int eventType = parser.getEventType();
            // profileData stays null until the first getoffers start tag. A field element closing
            // before that makes its setter throw NullPointerException, which the general catch
            // prints, and parsing ends with whatever items were already added.
            ProfileData profileData = null;
            String tagName = "";
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String xmlTag = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG: {
                        // Clearing tagName on every start tag is what keeps an empty element from
                        // taking the previous element's text.
                        tagName = "";
                        // A getoffers start tag begins a new record, and the following fields fill
                        // it until its end tag adds it. A second getoffers start tag before that
                        // end tag would drop the unfinished record.
                        if (xmlTag.equalsIgnoreCase("getoffers")) {
                            profileData = new ProfileData();
                        }
                        break;
                    }
                    // Fields are set on the closing tag from the last text seen, so
                    // "<NAME>Shoes</NAME>" calls setName("Shoes"). A tag with no text of its own
                    // is set to an empty string.
                    case XmlPullParser.END_TAG: {
                        // A record is added only at its closing tag, so an unclosed final
                        // getoffers element never reaches the list.
                        if (xmlTag.equalsIgnoreCase("getoffers")) {
                            panel.items.add(profileData);
                            break;
                        }
                        // The remaining checks map each element to a setter whose name does not
                        // match the data: IMAGE to setEmail, img1 to setMobile, OFR_ID to
                        // setLoginId, NAME to setName, DESCS to setBankName, PRV_URL to
                        // setReferId, OFR_URL to setCountry, AMOUNT to setCity, desc1 to setState,
                        // desc2 to setAddress, desc3 to setPincode, button to setAccountNumber and
                        // point to setIfsc. The adapter and OfferItemClickListener read the values
                        // back through the matching getters.
                        if (parser.getName().equalsIgnoreCase("IMAGE")) {
                            profileData.setEmail(tagName);
                            break;
                        }
                        if (parser.getName().equalsIgnoreCase("img1")) {
                            profileData.setMobile(tagName);
                            break;
                        }
                        if (parser.getName().equalsIgnoreCase("OFR_ID")) {
                            profileData.setLoginId(tagName);
                            break;
                        }
                        // PKG_NAME, result, STATUS, timer and offertypes are matched only so they
                        // can be skipped; their values are not stored.
                        if (parser.getName().equalsIgnoreCase("PKG_NAME")) {
                            break;
                        }
                        if (parser.getName().equalsIgnoreCase("NAME")) {
                            profileData.setName(tagName);
                            break;
                        }
                        if (parser.getName().equalsIgnoreCase("DESCS")) {
                            profileData.setBankName(tagName);
                            break;
                        }
                        if (parser.getName().equalsIgnoreCase("PRV_URL")) {
                            profileData.setReferId(tagName);
                            break;
                        }
                        if (parser.getName().equalsIgnoreCase("OFR_URL")) {
                            profileData.setCountry(tagName);
                            break;
                        }
                        if (parser.getName().equalsIgnoreCase("result")) {
                            break;
                        }
                        if (parser.getName().equalsIgnoreCase("AMOUNT")) {
                            profileData.setCity(tagName);
                            break;
                        }
                        if (parser.getName().equalsIgnoreCase("STATUS")) {
                            break;
                        }
                        if (parser.getName().equalsIgnoreCase("desc1")) {
                            profileData.setState(tagName);
                            break;
                        }
                        if (parser.getName().equalsIgnoreCase("desc2")) {
                            profileData.setAddress(tagName);
                            break;
                        }
                        if (parser.getName().equalsIgnoreCase("desc3")) {
                            profileData.setPincode(tagName);
                            break;
                        }
                        if (parser.getName().equalsIgnoreCase("button")) {
                            profileData.setAccountNumber(tagName);
                            break;
                        }
                        if (parser.getName().equalsIgnoreCase("timer")) {
                            break;
                        }
                        if (parser.getName().equalsIgnoreCase("offertypes")) {
                            break;
                        }
                        if (parser.getName().equalsIgnoreCase("point")) {
                            profileData.setIfsc(tagName);
                            break;
                        }
                        // Any other closing tag is ignored.
                        break;
                    }
                    case XmlPullParser.TEXT: {
                        tagName = parser.getText();
                        break;
                    }
                }
                eventType = parser.next();
            }
        } catch (UnsupportedEncodingException encodingException) {
            // An UnsupportedEncodingException posts OffersErrorRunnable to the UI thread, because
            // this catch runs on the background thread. Other exceptions are only printed, and
            // either way panel.items is returned as far as it was filled.
            Activity activity = panel.getActivity();
            activity.runOnUiThread(new OffersErrorRunnable(this));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return panel.items;
    }

    protected void showOffers(List<ProfileData> offerItems) {
        try {
            if (progressDialog.isShowing())
                progressDialog.dismiss();

            // Resource id 0 is passed because getView inflates shoping_item_list itself.
            ShopOfferListAdapter adapter = new ShopOfferListAdapter(panel, panel.getActivity(), 0, offerItems);
            panel.offerList.setAdapter(adapter);
            // Called after setAdapter so that it works on the new adapter's rows.
            AppUtils.setListViewHeight(panel.offerList);

            // An empty result shows emptyText as the list's empty view.
            if (panel.offerList.getAdapter().getCount() == 0) {
                panel.emptyText.setVisibility(View.VISIBLE);
                panel.offerList.setEmptyView(panel.emptyText);
            } else {
                panel.emptyText.setVisibility(View.GONE);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return loadOffers((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object object) {
        // The cast matches loadOffers, which returns List<ProfileData>.
        showOffers((List<ProfileData>) object);
    }

    @Override
    protected void onPreExecute() {
        try {
            progressDialog.setMessage("Loading Offers...\nPlease wait");
            progressDialog.show();
            progressDialog.setCanceledOnTouchOutside(false);
        } catch (Exception exception) {
            // If the dialog cannot be shown, the host activity is finished rather than continuing
            // without it.
            panel.getActivity().finish();
            exception.printStackTrace();
        }
    }
}
