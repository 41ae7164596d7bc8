/*
 * Loads the level-one shopping report for the session's unique id and shows it as a list of
 * country rows in the Country_wise_search fragment. loadShoppingReport runs on the background
 * thread: it passes the request through RequestCodec, SessionStore and CipherUtil, then builds one
 * CountryItem per shoppingrpt element from its country, user and earning fields.
 * showShoppingReport, on the main thread, wraps the list in a new CountryAdapter and sets it on
 * countryList. Unlike the other tasks here, it returns its data instead of storing it in fields.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorletra.fragments.Country_wise_search;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ShoppingReportTask extends AsyncTask {

    final Country_wise_search fragment;
    ProgressDialog progressDialog;

    public ShoppingReportTask(Country_wise_search fragment) {
        super();
        this.fragment = fragment;
        progressDialog = new ProgressDialog(fragment.getActivity());
    }

    protected List<CountryItem> loadShoppingReport(String... params) {

        // Created before the try, so a failure still returns a list holding the items finished
        // before it, or an empty list when nothing was read.
        List<CountryItem> shoppingReport = new ArrayList<>();

        try {

            String t = RequestCodec.encode("method=shoppingcountry&uniqueid=" + fragment.sessionManager.getUniqueId() + "&level=1" + "&output=xml");
            // The key and plain text must be in SessionStore before encryption, and the cipher
            // text before RequestCodec.decode reads it back.
            SessionStore.setKey(KeyProvider.getKeyE());
            SessionStore.setPlainText(t.trim());

            String e = CipherUtil.encrypt(KeyProvider.getKeyB(), SessionStore.getPlainText());
            SessionStore.setKey(KeyProvider.getKeyF());
            SessionStore.setCipherText(e.trim());

            String response = RequestCodec.decode(SessionStore.getCipherText());

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(response));

            int eventType;
            CountryItem countryItem = null;
            eventType = parser.getEventType();
            // Holds the text read since the most recent start tag. Each closing field tag copies it
            // into the current item, so an empty field gives "".
            String text = "";
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagname = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        text = "";
                        if (tagname.equalsIgnoreCase("shoppingrpt")) {
                            // Each shoppingrpt start tag begins a new item. The field tags that
                            // follow fill it until its end tag adds it to the list.
                            countryItem = new CountryItem(fragment);
                        }
                        break;
                    case XmlPullParser.TEXT:
                        text = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagname.equalsIgnoreCase("shoppingrpt")) {
                            shoppingReport.add(countryItem);
                        } else if (parser.getName().equalsIgnoreCase("country")) {
                            // Field tags seen before any shoppingrpt element find countryItem
                            // null; the exception ends parsing through the catch.
                            countryItem.setName(text);
                        } else if (parser.getName().equalsIgnoreCase("user")) {
                            countryItem.setRank(text);
                        } else if (parser.getName().equalsIgnoreCase("earning")) {
                            countryItem.setPoints(text);
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return shoppingReport;
    }

    protected void showShoppingReport(List<CountryItem> itemList) {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // A new adapter is built on every run and replaces the previous one on countryList.
            fragment.countryAdapter = new CountryAdapter(fragment, itemList);
            fragment.countryList.setAdapter(fragment.countryAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadShoppingReport((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        showShoppingReport((List<CountryItem>) o);
    }

    @Override
    protected void onPreExecute() {
    }
}
