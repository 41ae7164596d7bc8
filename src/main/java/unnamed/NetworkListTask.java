/*
 * Loads one page of network members for the NewNetwork fragment and shows them in its list.
 * onPreExecute shows a blocking progress dialog unless the swipe-refresh indicator is already
 * spinning. doInBackground builds an encoded query from the fragment's filter, sort and search
 * fields, exchanges it through CipherUtil and parses the XML reply into NetworkMember objects.
 * onPostExecute clears the search fields and ends both progress indicators. It then appends the
 * page to the list adapter or replaces the adapter, depending on the fragment's isLoading flag.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.dorletra.slidemenu.NewNetwork;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class NetworkListTask extends AsyncTask<String, Integer, List<NetworkMember>> {
    final NewNetwork network;
    /**
     * Stays null when onPreExecute finds the refresh layout already refreshing, so populateList
     * has to check it before dismissing.
     */
    ProgressDialog progressDialog;

    public NetworkListTask(NewNetwork network) {
        this.network = network;
    }

    @Override
    protected List<NetworkMember> doInBackground(String... params) {
        return fetchNetwork();
    }

    @Override
    protected void onPostExecute(List<NetworkMember> result) {
        populateList(result);
    }

    @Override
    protected void onPreExecute() {
        try {
            // A dialog is created only when the swipe-refresh layout is not refreshing; otherwise
            // the layout's own spinner is the only progress indicator.
            if (!NewNetwork.getRefreshLayout(this.network).isRefreshing()) {
                progressDialog = new ProgressDialog(network.getActivity());
                progressDialog.setMessage("Getting Data...\nPlease wait");
                progressDialog.show();
                // Because the dialog cannot be cancelled, it stays up until populateList dismisses
                // it.
                progressDialog.setCancelable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs on the background thread and ignores params. Any exception while building, exchanging
     * or parsing is printed, and the members collected so far are returned. A failed request
     * therefore yields an empty or partial list, never null.
     */
    protected List<NetworkMember> fetchNetwork(String... params) {
        List<NetworkMember> result = new ArrayList<>();
        network.requestMemberId = network.shownMemberId;

        try {
            network.requestMemberId = network.shownMemberId;
            // The query carries the member id, the level, sort and order codes converted by the
            // fragment, pageIndex as the limit value, the three search strings, and the country
            // and rank filters.
            String request = RequestCodec.encode("method=findinnetwork&uniqueid=" + network.requestMemberId + "&level=" + network.toLevelCode(network.levelFilter) +
                    "&limit=" + network.pageIndex + "&sortby=" + network.toChallengeCode(network.sortBy) + "&orderby=" + network.toOrderCode(network.orderBy) + "&name=" + network.searchName + "&referid=" + network.searchId +
                    "&phone=" + network.searchPhone + "&country=" + AppUtils.countryParam(network.searchCountry) + "&rank=" + AppUtils.rankParam(network.rankFilter));
            Log.d("Netwrok api", RequestCodec.decode(request));

            // The shared SessionStore key is set to the request key before the request is stored,
            // and switched to the response key before the reply is stored. The same order is
            // repeated in each task that talks to the service.
            SessionStore.setKey(KeyProvider.getRequestKey());
            SessionStore.setRequest(request.trim());
            String reply = CipherUtil.process(KeyProvider.getServiceKey(), SessionStore.getRequest());
            SessionStore.setKey(KeyProvider.getResponseKey());
            SessionStore.setResponse(reply.trim());
            String response = RequestCodec.decode(SessionStore.getResponse());

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(response));
            int eventType = xpp.getEventType();
            NetworkMember profile = null;
            // text holds the last TEXT event, including whitespace between tags, and is read at
            // each field's end tag. It is cleared at each start tag, so an element with no text reads "".
            String text = "";

            // Pull loop. A mynetwork start tag opens a new member and TEXT events buffer text. End
            // tags either commit the member or copy the buffered text into one of its setters. A
            // field tag outside any mynetwork element finds profile null, and the resulting
            // exception ends the parse through the catch.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagname = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        text = "";
                        if (tagname.equalsIgnoreCase("mynetwork")) {
                            profile = new NetworkMember();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagname.equalsIgnoreCase("mynetwork")) {
                            result.add(profile);
                        } else if (xpp.getName().equalsIgnoreCase("username")) {
                            profile.setName(text);
                        } else if (xpp.getName().equalsIgnoreCase("referid")) {
                            profile.setCountry(text);
                        } else if (xpp.getName().equalsIgnoreCase("sponserid")) {
                            profile.setSponsorId(text);
                        } else if (xpp.getName().equalsIgnoreCase("description")) {
                            profile.setMobile(text);
                        } else if (xpp.getName().equalsIgnoreCase("status")) {
                            profile.setBalance(text);
                        } else if (xpp.getName().equalsIgnoreCase("mobile")) {
                            profile.setEmail(text);
                        } else if (xpp.getName().equalsIgnoreCase("cust_joining_date")) {
                            profile.setImage(text);
                        } else if (xpp.getName().equalsIgnoreCase("rank")) {
                            profile.setRank(text);
                        } else if (xpp.getName().equalsIgnoreCase("country")) {
                            profile.setStatus(text);
                        }

                        break;
                }

                eventType = xpp.next();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Runs on the UI thread. The search fields are reset first, so the next request (a later page
     * or a refresh) goes out without these one-off search terms.
     */
    protected void populateList(List<NetworkMember> result) {
        network.searchName = "";
        network.searchPhone = "";
        network.searchId = "";

        try {
            if(progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // Re-enables the swipe layout and stops its spinner, whether or not a swipe started
            // this load.
            NewNetwork.getRefreshLayout(network).setEnabled(true);
            NewNetwork.getRefreshLayout(network).setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // isLoading marks an append. Rows go onto the existing adapter and rankingItems, and the
        // flag is cleared. Otherwise rankingItems and the adapter are rebuilt from this page
        // alone.
        if (network.isLoading) {
            network.adapter.addItems(result);
            network.rankingItems.addAll(result);
            network.isLoading = false;
        } else {
            try {
                network.rankingItems = new ArrayList<>();
                network.rankingItems.addAll(result);
                network.adapter = new NetworkListAdapter(network, result);
                network.listView.setAdapter(network.adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The empty-list message follows the adapter's total count, not this page's size. An empty
        // next page therefore keeps earlier rows visible and the message hidden.
        if (network.adapter.getCount() == 0) {
            network.messageText.setVisibility(View.VISIBLE);
        } else {
            network.messageText.setVisibility(View.GONE);
        }
    }
}
