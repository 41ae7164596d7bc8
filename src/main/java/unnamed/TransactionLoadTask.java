/*
 * Fetches a page of transactions off the main thread and shows it in the activity's list.
 * onPreExecute shows a progress dialog. doInBackground runs loadTransactions, which encodes and
 * sends the request, decodes the reply and parses its XML, and onPostExecute passes the result to
 * showTransactions. The activity's loading flag decides whether results are appended to the
 * current adapter or replace it, and showTransactions leaves the flag false.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.dorletra.activity.TransactionActivity;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class TransactionLoadTask extends AsyncTask {

    final TransactionActivity activity;
    ProgressDialog progressDialog;

    public TransactionLoadTask(TransactionActivity activity) {
        this.activity = activity;
        // Created with the task so that onPreExecute and showTransactions share one dialog.
        progressDialog = new ProgressDialog(activity);
    }

    /**
     * Runs on the background thread. Any exception is printed, and null is returned instead of
     * the items parsed so far; null also when no reply came.
     */
    protected List<TransactionInfo> loadTransactions(String... params) {
        List<TransactionInfo> transactions = new ArrayList<>();
        int eventType = 0;
        String text = "";

        TransactionInfo item = null;
        try {

            // The query takes currentPage and sortType from the activity. Example: currentPage 19
            // and sortType "2" give limit=19&sortby=2.
            String method = "method=sorting_transaction&uniqueid=" + activity.session.getUniqueId() +
                    "&limit=" + activity.currentPage + "&sortby=" + activity.sortType;
            String encoded = RequestCodec.encode(method);

            // setKey comes before each store, with the request key before setRequest and the
            // response key before setResponse; keep each pair in this order.
            SessionStore.setKey(KeyProvider.requestKey());
            SessionStore.setRequest(encoded.trim());

            String reply = CipherUtil.call(KeyProvider.endpoint(), SessionStore.getRequest());
            SessionStore.setKey(KeyProvider.responseKey());
            // A null reply throws here, and the catch turns it into a null result.
            SessionStore.setResponse(reply.trim());

            String response = RequestCodec.decode(SessionStore.getResponse());
            if (response.isEmpty()) {
                // No reply at all: the transport gives "" when the request fails.
                return null;
            }

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(new StringReader(response));
            eventType = xpp.getEventType();

            // Walks the pull events once: a mynetwork start tag begins a new item, text events
            // keep the latest text, closing field tags copy that text into the current item, and
            // the mynetwork end tag adds the item.
            while (eventType != XmlPullParser.END_DOCUMENT) {

                String tagName = xpp.getName();

                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if (tagName.equalsIgnoreCase("mynetwork")) {
                            item = new TransactionInfo();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;
                    // Field tags map by name, ignoring case: amount to setTitle, id to
                    // setAccountId, date to setDetail, type to setType, description to setDate and
                    // desc to setAmount. A field closed before any mynetwork start finds item
                    // null, and the caught exception makes the whole load return null. An element
                    // with no text of its own gets the text seen before it.
                    case XmlPullParser.END_TAG:
                        if (tagName.equalsIgnoreCase("mynetwork")) {
                            transactions.add(item);
                        } else if (xpp.getName().equalsIgnoreCase("amount")) {
                            item.setTitle(text);
                        } else if (xpp.getName().equalsIgnoreCase("id")) {
                            item.setAccountId(text);
                        } else if (xpp.getName().equalsIgnoreCase("date")) {
                            item.setDetail(text);
                        } else if (xpp.getName().equalsIgnoreCase("type")) {
                            item.setType(text);
                        } else if (xpp.getName().equalsIgnoreCase("description")) {
                            item.setDate(text);
                        } else if (xpp.getName().equalsIgnoreCase("desc")) {
                            item.setAmount(text);
                        }
                        break;
                    default:
                        break;
                }
                eventType = xpp.next();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return transactions;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadTransactions((String[]) params);
    }

    @Override
    protected void onPreExecute() {
        try {
            // During a swipe refresh the spinner already shows progress, so the dialog is skipped.
            if (!TransactionActivity.getSwipeLayout(activity).isRefreshing()) {
                progressDialog.setMessage("Getting Data...\nPlease wait");
                progressDialog.show();
                progressDialog.setCancelable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showTransactions(List<TransactionInfo> transactions) {

        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Swiping is re-enabled and the spinner stopped on success and failure alike, before
            // the result is checked.
            TransactionActivity.getSwipeLayout(activity).setEnabled(true);
            TransactionActivity.getSwipeLayout(activity).setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (transactions == null) {
            // The load failed: keep the rows already shown and tell the user.
            activity.loading = false;
            Toast.makeText(activity, "Could not load transactions", Toast.LENGTH_SHORT).show();
            return;
        }

        // TransactionLoadMoreListener sets loading, and in that case rows are merged into the
        // existing adapter with duplicates dropped. Otherwise the list becomes
        // activity.transactions and a new adapter is built on that same list object.
        if (activity.loading) {
            activity.listAdapter.addTransactions(transactions);
            activity.loading = false;
        } else {
            activity.transactions = new ArrayList<>();
            activity.transactions = transactions;
            activity.listAdapter = new TransactionAdapter(activity, transactions);
            activity.transactionList.setAdapter(activity.listAdapter);
        }

        // Counts the adapter after either path, so appending nothing to a non-empty list keeps the
        // empty text hidden.
        if (activity.listAdapter.getCount() == 0) {
            activity.transactionList.setEmptyView(activity.emptyText);
            activity.emptyText.setVisibility(View.VISIBLE);
        } else {
            activity.emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        showTransactions((List<TransactionInfo>) result);
    }
}
