/*
 * Background loader that fills the dashboard's grid with offers. doInBackground takes the offer
 * XML from the session cache or, when that is empty, from an em_get_offers request through
 * RequestCodec, SessionStore and CipherUtil. It parses each getoffers element into a ProfileData
 * appended to dashboard.offerList. onPostExecute builds ten fixed tiles, inserts the parsed offers
 * after the first two and installs a new GridMenuAdapter on the dashboard's recycler view.
 * onPreExecute and onPostExecute both check for a pull-to-refresh, and that check decides between
 * the progress dialog and toggling dashboard.isLoaded.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.dorletra.activity.Main_Dashboard;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class OffersLoadTask extends AsyncTask<String, Void, List<ProfileData>> {
    ProgressDialog progressDialog;
    final Main_Dashboard dashboard;
    /**
     * Raw offer XML, from the cache or from the request; parsing reads it after either branch.
     */
    String response = "";

    public OffersLoadTask(final Main_Dashboard main_dashboard) {
        this.dashboard = main_dashboard;
        this.progressDialog = new ProgressDialog(main_dashboard.getActivity());
    }

    @Override
    protected List<ProfileData> doInBackground(String... params) {
        // The list is replaced at the start of each run, so offers do not pile up across
        // refreshes, and it is returned even when parsing stops part way.
        dashboard.offerList = new ArrayList<>();

        try {
            // Offers are fetched once and then served from the session cache.
            if (TextUtils.isEmpty(dashboard.userSession.getOffersCache())) {
                // offertype=5 and output=xml are fixed; only the user's unique id varies between
                // requests.
                String getOffer = "method=em_get_offers&uniqueid=" + dashboard.userSession.getUniqueId() + "&offertype=5&output=xml";

                String encr = RequestCodec.encode(getOffer);
                SessionStore.setKey(KeyProvider.offerRequestKey());
                SessionStore.setRequest(encr.trim());


                encr = CipherUtil.transform(KeyProvider.offerCipherKey(), SessionStore.getRequest());
                SessionStore.setKey(KeyProvider.offerResponseKey());
                SessionStore.setResponse(encr.trim());

                response = RequestCodec.decode(SessionStore.getResponse());
                // The decoded reply is cached before it is parsed, so later runs reuse it even if
                // this parse fails.
                dashboard.userSession.setOffersCache(response);

            } else {
                response = dashboard.userSession.getOffersCache();
            }

            XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);
            XmlPullParser xpp = parserFactory.newPullParser();
            xpp.setInput(new StringReader(response.trim()));

            int eventType = xpp.getEventType();
            // Null until the first getoffers start tag; a field tag closing before that makes its
            // setter throw, which ends parsing in the generic catch.
            ProfileData data = null;
            // text holds the latest TEXT event and is reset at each start tag. An element with no
            // text therefore receives an empty string.
            String text = "";

            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Read before the switch; it is null for TEXT events, and only the START_TAG case
                // dereferences it.
                String name = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        text = "";
                        if (name.equalsIgnoreCase("getoffers")) {
                            // Each getoffers start tag begins a new record, so every field tag is
                            // stored on the most recently opened offer.
                            data = new ProfileData();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        if (xpp.getName().equalsIgnoreCase("getoffers")) {
                            // The record is added only when its getoffers element closes.
                            dashboard.offerList.add(data);

                        } else
                        if (xpp.getName().equalsIgnoreCase("IMAGE")) {
                            // Offer fields go into ProfileData setters whose names differ from the
                            // tags: IMAGE to email, img1 to mobile, OFR_ID to loginId, NAME to
                            // name, DESCS to bankName, PRV_URL to referId, OFR_URL to country,
                            // AMOUNT to city, desc1 to state, desc2 to address, desc3 to pincode,
                            // button to accountNumber and point to ifsc. PKG_NAME, result, STATUS,
                            // timer and offertypes are matched but stored nowhere. Code that reads
                            // offerList has to use the same pairing.
                            data.setEmail(text);

                        } else
                        if (xpp.getName().equalsIgnoreCase("img1")) {
                            data.setMobile(text);

                        } else
                        if (xpp.getName().equalsIgnoreCase("OFR_ID")) {
                            data.setLoginId(text);

                        } else
                        if (xpp.getName().equalsIgnoreCase("PKG_NAME")) {

                        } else
                        if (xpp.getName().equalsIgnoreCase("NAME")) {
                            data.setName(text);

                        } else
                        if (xpp.getName().equalsIgnoreCase("DESCS")) {
                            data.setBankName(text);

                        } else
                        if (xpp.getName().equalsIgnoreCase("PRV_URL")) {
                            data.setReferId(text);

                        } else
                        if (xpp.getName().equalsIgnoreCase("OFR_URL")) {
                            data.setCountry(text);

                        } else
                        if (xpp.getName().equalsIgnoreCase("result")) {

                        } else
                        if (xpp.getName().equalsIgnoreCase("AMOUNT")) {
                            data.setCity(text);

                        } else
                        if (xpp.getName().equalsIgnoreCase("STATUS")) {

                        } else
                        if (xpp.getName().equalsIgnoreCase("desc1")) {
                            data.setState(text);

                        } else
                        if (xpp.getName().equalsIgnoreCase("desc2")) {
                            data.setAddress(text);

                        } else
                        if (xpp.getName().equalsIgnoreCase("desc3")) {
                            data.setPincode(text);

                        } else
                        if (xpp.getName().equalsIgnoreCase("button")) {
                            data.setAccountNumber(text);

                        } else
                        if (xpp.getName().equalsIgnoreCase("timer")) {

                        } else
                        if (xpp.getName().equalsIgnoreCase("offertypes")) {

                        } else
                        if (xpp.getName().equalsIgnoreCase("point")) {
                            data.setIfsc(text);
                        }
                        break;
                }
                eventType = xpp.next();
            }
            
        } catch (UnsupportedEncodingException e) {
            // An UnsupportedEncodingException posts EmptyRunnable to the UI thread; every other
            // exception is printed. Either way the offers parsed so far are returned.
            dashboard.getActivity().runOnUiThread(new EmptyRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dashboard.offerList;
    }

    @Override
    protected void onPostExecute(List<ProfileData> list) {
        try {
            // When a pull-to-refresh is under way onPreExecute showed no dialog, so isLoaded is
            // reset to false instead of dismissing one.
            if(!dashboard.refreshLayout.isRefreshing()) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            } else {
                dashboard.isLoaded = false;
            }
            // Fixed menu tiles; loaded offers are inserted after the first two.
            dashboard.planList = new ArrayList<>();
            // Ten fixed tiles. With three offers parsed the grid reads guru01, guru02, offer 0,
            // offer 1, offer 2, guru03 through guru10, thirteen tiles in all.
            dashboard.planList.add(new ProfileData("guru01"));
            dashboard.planList.add(new ProfileData("guru02"));
            dashboard.planList.add(new ProfileData("guru03"));
            dashboard.planList.add(new ProfileData("guru04"));
            dashboard.planList.add(new ProfileData("guru05"));
            dashboard.planList.add(new ProfileData("guru06"));
            dashboard.planList.add(new ProfileData("guru07"));
            dashboard.planList.add(new ProfileData("guru08"));
            dashboard.planList.add(new ProfileData("guru09"));
            dashboard.planList.add(new ProfileData("guru10"));

            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // Offer i goes to slot i + 2. A null entry is skipped but still advances i, so
                    // any later offers land one slot further on, past a fixed tile.
                    if (list.get(i) != null)
                        dashboard.planList.add(i + 2, list.get(i));
                }
            }
            // A new adapter is built on every run and set on the recycler view, replacing the
            // previous grid.
            Main_Dashboard.setLoader(dashboard, new GridMenuAdapter(dashboard.planList, dashboard.getActivity()));
            dashboard.recyclerView.setAdapter(Main_Dashboard.getLoader(dashboard));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        try {
            // The dialog is shown only when no pull-to-refresh is under way; otherwise isLoaded is
            // set true, and onPostExecute sets it back to false.
            if(!dashboard.refreshLayout.isRefreshing()) {
                progressDialog.setMessage("Loading Offers...\nPlease wait");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);
            } else {
                dashboard.isLoaded = true;
            }
        } catch (Exception e) {
            // Any exception here finishes the dashboard's activity before the stack trace is
            // printed.
            dashboard.getActivity().finish();
            e.printStackTrace();
        }
    }
}
