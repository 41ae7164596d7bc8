/*
 * Background loader for the shop earnings report rows. onPreExecute shows a progress dialog.
 * doInBackground builds a request from five caller strings plus filter fields read from the
 * report, sends it through the session store and cipher call, and parses the decoded XML into
 * ShoppingItem objects. onPostExecute either appends the items to report.reports or installs a
 * fresh list and adapter, depending on report.isLoading. A null result stands for an empty reply
 * or an encoding failure and produces a retry message.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.dorletra.activity.Shop_EarnReport;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ShoppingLoadTask extends AsyncTask {

    ProgressDialog progress;
    final Shop_EarnReport report;

    public ShoppingLoadTask(Shop_EarnReport report) {
        this.progress = new ProgressDialog(report);
        this.report = report;
    }

    @Override
    protected void onPreExecute() {

        try {
            progress.setMessage("Loading Offers...\nPlease wait");
            progress.show();
            progress.setCanceledOnTouchOutside(false);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected Object doInBackground(Object[] params) {
        // params must hold five strings, in order: refer id, from date, to date, level and offer
        // type, exactly as ShopEarnReportRefreshListener passes them.
        return fetchShoppings((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showShoppings((List<ShoppingItem>) result);
    }

    protected List<ShoppingItem> fetchShoppings(String... params) {

        List<ShoppingItem> items = new ArrayList<ShoppingItem>();
        ShoppingItem item = null;

        String currentTag = null;
        String currentText = "";

        try {
            // The params fill uniqueid, month, year, level and offername in that order, and spaces
            // are stripped from the level, so "Level 2" is sent as "Level2". A null report field
            // is written as the text "null" by string concatenation.
            String urlStr = "method=shoppingtrans&uniqueid=" + params[0] + "&month=" + params[1] + "&year=" + params[2] + "&mobile=&level=" + params[3].replace(" ", "")
                    + "&offername=" + params[4] + "&status="+report.status+"&limit="+String.valueOf(report.page)+"&offerid="+report.offerId+"&levelid="+report.levelId+"&myreferid="+report.session.getUserId()+"&output=xml";
            String encodedStr = RequestCodec.encode(urlStr);
            RequestCodec.decode(encodedStr);
            // The request key is set before the request is stored and sent, and the response key
            // before the reply is stored and read back.
            SessionStore.setKey(KeyProvider.requestKey());
            SessionStore.setRequest(encodedStr.trim());
            String result = CipherUtil.call(KeyProvider.serviceUrl(), SessionStore.getRequest());
            SessionStore.setKey(KeyProvider.responseKey());
            SessionStore.setResponse(result.trim());

            String accesscode = SessionStore.getResult();
            String decodedStr = RequestCodec.decode(accesscode);

            report.selectedFilter = decodedStr;
            if (decodedStr.isEmpty()) {
                // No reply at all: the transport gives "" when the request fails.
                return null;
            }

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(new StringReader(report.selectedFilter.trim()));
            int eventType = xpp.getEventType();

            // A shopping start tag opens a new item and each text event updates currentText. End
            // tags copy that text into the open item by tag name, and a shopping end tag adds the
            // item to the list.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                currentTag = xpp.getName();

                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if (currentTag.equalsIgnoreCase("shopping")) {

                            item = new ShoppingItem(report);

                        }
                        break;
                    case XmlPullParser.TEXT:
                        currentText = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:

                        if (currentTag.equalsIgnoreCase("shopping")) {
                            items.add(item);

                        } else if (xpp.getName().equalsIgnoreCase("amount")) {
                            item.setAmount(currentText);

                        } else if (xpp.getName().equalsIgnoreCase("date")) {
                            item.setDate(currentText);

                        } else if (xpp.getName().equalsIgnoreCase("type")) {
                            // the type element is not stored

                        } else if (xpp.getName().equalsIgnoreCase("description")) {
                            item.setDescription(currentText);

                        } else if (xpp.getName().equalsIgnoreCase("desc")) {
                            item.setDesc(currentText);

                        } else if (xpp.getName().equalsIgnoreCase("id")) {
                            item.setId(currentText);

                        }


                        break;
                }

                eventType = xpp.next();
            }

        } catch (UnsupportedEncodingException e) {
            // An encoding failure returns null, which showShoppings reports as a load failure. Any
            // other failure returns the items closed before it, possibly none.
            return null;
        } catch (Exception e) {

            e.printStackTrace();
        }

        return items;
    }

    @SuppressWarnings("unchecked")
    protected void showShoppings(List<ShoppingItem> shoppings) {
        try {

            if (progress.isShowing()) {
                progress.dismiss();
            }

            // On null, isLoading is cleared and the existing rows and adapter are left untouched.
            if (shoppings == null) {
                Toast.makeText(report, "Unable to load report. Please try again.", Toast.LENGTH_SHORT).show();
                report.isLoading = false;
                return;
            }


            // This append branch requires report.reports and report.adapter to exist already from
            // an earlier result with isLoading false.
            if(report.isLoading){
                report.reports.addAll(shoppings);
                report.adapter.notifyDataSetChanged();
                report.isLoading =false;

            }else{

                // When isLoading is false, a fresh list and adapter replace the old ones, and the
                // empty view is attached so that an empty result shows it instead of rows.
                report.reports = new ArrayList<>();
                report.reports.addAll(shoppings);
                report.adapter = new ShoppingAdapter(report, report, 0, report.reports);
                report.reportList.setAdapter(report.adapter);
                report.emptyView.setVisibility(View.VISIBLE);
                report.reportList.setEmptyView(report.emptyView);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
