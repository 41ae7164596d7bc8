/*
 * Loads the weekly rankings for the Rankings fragment. onPreExecute hides the keyboard and shows a
 * blocking dialog. fetchRankings sends an encoded rankingweek request with type 2 and parses each
 * userstream element of the XML reply into a RankingItem. showRankings then either shows a toast,
 * when the failed flag is set, or puts the first entry's heading in the title and sets a new
 * RankingsAdapter on the list.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.dorletra.slidemenu.Rankings;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class RankingsTask extends AsyncTask<String, Integer, List<RankingItem>> {
    final Rankings owner;
    ProgressDialog progressDialog;
    /**
     * Filled by fetchRankings and returned as the task result. An AsyncTask instance can execute
     * only once, so the list starts empty for each load.
     */
    List<RankingItem> items = new ArrayList<>();
    String limit = "10";
    String encodedRequest;
    /**
     * Written on the background thread and read in showRankings after it completes. It is true for
     * an empty reply or for any exception.
     */
    private boolean failed;

    public RankingsTask(Rankings rankings) {
        owner = rankings;
        progressDialog = new ProgressDialog(this.owner.getActivity());
    }

    @Override
    protected List<RankingItem> doInBackground(String... params) {
        return fetchRankings();
    }

    @Override
    protected void onPostExecute(List<RankingItem> result) {
        showRankings(result);
    }

    @Override
    protected void onPreExecute() {
        try {
            // The cast requires the fragment's host activity to be an AppCompatActivity. If it
            // throws, the catch skips the rest of this block and no dialog is shown.
            AppUtils.hideKeyboard((AppCompatActivity) owner.getActivity());
            progressDialog.setMessage("Loading...\nPlease wait");
            progressDialog.show();
            progressDialog.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns items even on failure, possibly partly filled. showRankings relies on failed, not on
     * the list, to decide what to show.
     */
    protected List<RankingItem> fetchRankings(String... params) {


        try {
            encodedRequest = RequestCodec.encode("method=rankingweek&uniqueid=" + owner.session.getUniqueId() + "&type=2");
            SessionStore.setKey(KeyProvider.getRequestKey());
            SessionStore.setRequest(encodedRequest.trim());
            String reply = CipherUtil.process(KeyProvider.getServiceKey(), SessionStore.getRequest());
            SessionStore.setKey(KeyProvider.getResponseKey());
            SessionStore.setResponse(reply.trim());
            String responseObtained = RequestCodec.decode(SessionStore.getResponse());
            // No reply at all (the transport gives "" when the request fails) counts as a failure.
            failed = responseObtained.isEmpty();
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(responseObtained));
            int eventType = xpp.getEventType();
            String text = "";
            RankingItem entry = null;


            // A userstream start tag opens an entry and its end tag adds it. The rank, NAME,
            // earning, country, image and heading end tags store the latest TEXT into the current
            // entry. Tag names are matched case-insensitively.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagname = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (tagname.equalsIgnoreCase("userstream")) {
                            entry = new RankingItem();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagname.equalsIgnoreCase("userstream")) {
                            items.add(entry);
                        } else if (xpp.getName().equalsIgnoreCase("rank")) {
                            entry.setRank(text);
                        } else if (xpp.getName().equalsIgnoreCase("NAME")) {
                            entry.setName(text);
                        } else if (xpp.getName().equalsIgnoreCase("earning")) {
                            entry.setEarning(text);
                        } else if (xpp.getName().equalsIgnoreCase("country")) {
                            entry.setCountry(text);
                        } else if (xpp.getName().equalsIgnoreCase("image")) {
                            entry.setImage(text);
                        } else if (xpp.getName().equalsIgnoreCase("heading")) {
                            entry.setHeading(text);
                        }
                        break;
                }
                eventType = xpp.next();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Marks the failure, so showRankings shows the toast instead of using the list.
            failed = true;
        }
        return items;
    }

    protected void showRankings(List<RankingItem> result) {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // On failure the list and the title keep their previous content.
            if (failed) {
                Toast.makeText(owner.getActivity(), "Unable to load rankings", Toast.LENGTH_SHORT).show();
                return;
            }

            // The title comes from the first entry's heading. With no entries this get throws, and
            // the catch leaves the list unchanged.
            owner.titleText.setText(result.get(0).getHeading());

            owner.adapter = new RankingsAdapter(owner, result);

            owner.listView.setAdapter(owner.adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
