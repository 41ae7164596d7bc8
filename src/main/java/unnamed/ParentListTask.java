/*
 * Loads parent entries for the ParentView screen's recycler view. The background step replaces
 * parent.items with a new list and sends an encoded getParent request with the user id and IMEI
 * from the session. It then parses each getParent element of the reply into a ParentItem. The UI
 * step appends one more item built from the session's own user id, name, mobile and rank, marked
 * enabled "no". It wraps the list in a TierListAdapter and finally calls AppUtils.afterLoad.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.dorletra.slidemenu.ParentView;

import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ParentListTask extends AsyncTask<String, Integer, String> {
    final ParentView parent;
    ProgressDialog progressDialog;

    public ParentListTask(ParentView parentView) {
        this.parent = parentView;
        // ParentView is passed as the dialog's Context, so it must itself be a Context such as an
        // activity.
        progressDialog = new ProgressDialog(this.parent);
    }

    @Override
    protected String doInBackground(String... params) {
        return fetchParents();
    }

    @Override
    protected void onPostExecute(String result) {
        showParents(result);
    }

    @Override
    protected void onPreExecute() {
        try {
            progressDialog.setMessage("Loading...\nPlease wait");
            progressDialog.show();
            progressDialog.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * items is replaced before the request. A failure therefore leaves an empty list, or only the
     * items completed before the exception. The method always returns null.
     */
    protected String fetchParents(String... params) {
        parent.items = new ArrayList<>();
        String uid = parent.session.getUserId();
        try {
            String str = "method=getParent&uniqueid=" + uid + "&imei=" + parent.session.getImei();
            String request = RequestCodec.encode(str);
            SessionStore.setKey(KeyProvider.getRequestKey());
            SessionStore.setRequest(request.trim());
            Log.d("revq", "getParent request prepared");
            String reply = CipherUtil.process(KeyProvider.getServiceKey(), SessionStore.getRequest());
            SessionStore.setKey(KeyProvider.getResponseKey());
            SessionStore.setResponse(reply.trim());

            String response = RequestCodec.decode(SessionStore.getResponse());
            System.out.println("NETWORK : getParent response received");
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(response));
            int eventType = xpp.getEventType();
            String text = "";
            ParentItem offerData = null;


            // A getParent start tag creates a new item, and text is cleared on every start tag, so
            // an element with no text stores an empty string. Each getParent end tag adds the
            // item. The id, nam, mobile and rank end tags store the buffered text through the
            // item's setters.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagname = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (tagname.equalsIgnoreCase("getParent")) {
                            offerData = new ParentItem();
                        }
                        text = "";
                        break;
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagname.equalsIgnoreCase("getParent")) {
                            parent.items.add(offerData);
                        } else if (xpp.getName().equalsIgnoreCase("id")) {
                            offerData.setPrice(text);
                        } else if (xpp.getName().equalsIgnoreCase("nam")) {
                            offerData.setImage(text);
                        } else if (xpp.getName().equalsIgnoreCase("mobile")) {
                            offerData.setDescription(text);
                        } else if (xpp.getName().equalsIgnoreCase("rank")) {
                            offerData.setName(text);
                        }
                        break;
                }
                eventType = xpp.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void showParents(String result) {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // The session's own entry is appended after the fetched items, so it is the last item
            // in the list. It is added even when the fetch failed.
            ParentItem data = new ParentItem();
            data.setPrice(parent.session.getUserId());
            data.setImage(parent.session.getName());
            data.setDescription(parent.session.getMobile());
            data.setName(parent.session.getRank());
            data.setEnabled("no");

            parent.items.add(data);


            parent.adapter = new TierListAdapter(parent.items, parent);

            parent.recyclerView.setAdapter(parent.adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // afterLoad has its own try block, so it still runs when building or setting the adapter
        // throws.
        try {
            AppUtils.afterLoad(parent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
