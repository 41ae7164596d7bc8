/*
 * Loads the weekly ranking for the fragment's account in the background and shows it in the
 * fragment's list. fetchRanking builds a request with type=2 and passes it through RequestCodec,
 * SessionStore, KeyProvider and CipherUtil in the same key-slot order as the other tasks. It then
 * pull-parses the decoded XML into RankingItem objects. onPostExecute passes the list to
 * showRanking, which dismisses the progress dialog, sets the heading and installs a new
 * RankingAdapter.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorletra.appchallenge.Ranking;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class RankingTask extends AsyncTask<String, Void, List<RankingItem>> {

    ProgressDialog progressDialog;

    final Ranking fragment;
    String pageSize = "10";
    /**
     * Items are added across the parse; an AsyncTask instance executes only once, so the list
     * starts empty for each run.
     */
    List<RankingItem> entries = new ArrayList<>();

    String response;

    public RankingTask(Ranking fragment) {
        this.fragment = fragment;
        progressDialog = new ProgressDialog(fragment.getActivity());
    }

    @Override
    protected void onPreExecute() {
        try {
            Ranking.prepareActivity(fragment.getActivity());
            progressDialog.setMessage("Loading...\nPlease wait");
            progressDialog.show();
            progressDialog.setCancelable(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected List<RankingItem> fetchRanking(String... params) {

        try {

            String request = "method=rankingweek&uniqueid=" + fragment.account.getUniqueId() + "&type=2";

            response = RequestCodec.encode(request);
            SessionStore.setKey(KeyProvider.getFirstKey());
            SessionStore.setRequest(response.trim());

            String payload = CipherUtil.encrypt(
                    KeyProvider.getCipherKey(), SessionStore.getRequest());
            SessionStore.setKey(KeyProvider.getSecondKey());
            SessionStore.setPayload(payload.trim());

            String actualResponse = RequestCodec.decode(SessionStore.getKey());
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);

            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(new StringReader(actualResponse));
            int eventType = xpp.getEventType();

            RankingItem rankingItem = null;
            // text holds the latest TEXT event, including whitespace between tags, so each END_TAG
            // stores whatever text came last; for <rank>3</rank>, TEXT sets text to "3" and the
            // rank END_TAG calls setRank("3").
            String text = "";

            while (eventType != XmlPullParser.END_DOCUMENT) {

                // getName is null for TEXT events, but the switch reads name only under START_TAG
                // and END_TAG, where it is set.
                String name = xpp.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Each userstream element opens a new item, child end tags fill it, and
                        // the userstream end tag appends it. If a child tag comes before any
                        // userstream, rankingItem is null, the resulting NullPointerException is
                        // caught, and the items gathered so far are returned.
                        if (name.equalsIgnoreCase("userstream")) {
                            rankingItem = new RankingItem();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equalsIgnoreCase("userstream")) {
                            entries.add(rankingItem);
                        } else if (xpp.getName().equalsIgnoreCase("rank")) {
                            // Tag names match without regard to case, so NAME and name both fill
                            // the name.
                            rankingItem.setRank(text);
                        } else if (xpp.getName().equalsIgnoreCase("NAME")) {
                            rankingItem.setName(text);
                        } else if (xpp.getName().equalsIgnoreCase("earning")) {
                            rankingItem.setEarning(text);
                        } else if (xpp.getName().equalsIgnoreCase("country")) {
                            rankingItem.setCountry(text);
                        } else if (xpp.getName().equalsIgnoreCase("image")) {

                            rankingItem.setImage(text);
                        } else if (xpp.getName().equalsIgnoreCase("heading")) {
                            rankingItem.setHeading(text);
                        }
                        break;
                    default:
                        break;
                }

                eventType = xpp.next();
            }


        } catch (Exception ex) {
            // Any failure in the request or the parse is logged, and the list built so far is
            // returned, which is never null.
            ex.printStackTrace();
        }
        return entries;
    }


    @Override
    protected List<RankingItem> doInBackground(String... params) {
        return fetchRanking(params);
    }

    @Override
    protected void onPostExecute(List<RankingItem> result) {
        showRanking(result);
    }

    protected void showRanking(List<RankingItem> result) {
        try {

            // The dialog is dismissed first, so it closes even when filling the list fails.
            if (progressDialog.isShowing()) {

                progressDialog.dismiss();

            }
            // An empty result makes get(0) throw IndexOutOfBoundsException; the catch logs it, and
            // no new adapter is installed.
            fragment.headingView.setText(result.get(0).getHeading());
            fragment.rankingAdapter = new RankingAdapter(fragment, result);
            fragment.rankingList.setAdapter(fragment.rankingAdapter);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
