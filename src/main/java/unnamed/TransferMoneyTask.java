/*
 * Sends a money transfer for the TransferMoney fragment and shows the success screen. onPreExecute
 * shows a non-cancelable loading dialog. requestTransfer builds the transfermoney query from the
 * account ids and the typed amount, runs the SessionStore request/response sequence, and parses
 * the reply's result and desc tags into the fragment's note and transferType. showSuccess then
 * closes the dialog and, for a non-empty reply, replaces the form with TransferSuccess.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.dorletra.R;
import com.dorletra.transfermoney.TransferMoney;
import com.dorletra.transfermoney.TransferSuccess;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * AsyncTask Class for money transfer
 */
public class TransferMoneyTask extends AsyncTask<String, Void, String> {

    final TransferMoney fragment;

    ProgressDialog mDialog;

    public TransferMoneyTask(TransferMoney fragment) {
        this.fragment = fragment;
        mDialog = new ProgressDialog(fragment.getActivity());
    }

    protected void onPreExecute() {
        mDialog.setMessage("loading...");
        mDialog.show();
        // Not cancelable, so Back cannot dismiss it, and showSuccess depends on it still showing.
        mDialog.setCancelable(false);
    }

    protected String requestTransfer(String... arg0) {

        try {
            // The amount is the trimmed text of the amount field, inserted unchanged. The refer id
            // comes from the account, which TransferConfirmListener sets just before execute.
            String ss = "method=transfermoney&fromid=" + fragment.account.getFromId() + "&toreferid=" + fragment.account.getToReferId() + "&amount=" + fragment.amountEdit.getText().toString().trim() + "&output=xml";
            String sss = RequestCodec.encode(ss);

            SessionStore.setMode(KeyProvider.requestMode());
            SessionStore.setRequest(sss.trim());
            sss = CipherUtil.encrypt(KeyProvider.primaryKey(), SessionStore.getRequest());

            SessionStore.setMode(KeyProvider.responseMode());
            SessionStore.setResponse(sss.trim());
            sss = RequestCodec.decode(SessionStore.getResponse());

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(sss));
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (xpp.getName().equalsIgnoreCase("result")) {

                        String ssss = xpp.nextText();
                        fragment.note = ssss;

                    } else if (xpp.getName().equalsIgnoreCase("desc")) {

                        String ssss = xpp.nextText();
                        fragment.transferType = ssss;
                    }
                }
                eventType = xpp.next();
            }
            // Returns the whole decoded reply, not the parsed values. Any exception leads to null,
            // which showSuccess reports as a failed transfer.
            return sss;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void showSuccess(String result) {

        try {
            // All work depends on the dialog still showing. If it was dismissed elsewhere, no
            // toast or screen change happens.
            if (mDialog.isShowing()) {
                mDialog.dismiss();
                // Any non-empty reply counts as success here, whatever the result tag said.
                if (result == null || result.length() == 0) {
                    Toast.makeText(fragment.getActivity(), "Transfer failed", Toast.LENGTH_SHORT).show();
                    return;
                }

                android.support.v4.app.FragmentTransaction trans = fragment.getActivity().getSupportFragmentManager().beginTransaction();
                TransferSuccess successFragment = new TransferSuccess();
                Bundle bundle = new Bundle();
                bundle.putString("refer", fragment.referEdit.getText().toString());
                bundle.putString("amount", fragment.amountEdit.getText().toString());
                // The deduct key carries the fragment's status field, and the status key carries
                // the desc text parsed above, so TransferSuccess must read them under these keys.
                bundle.putString("deduct", fragment.status);
                bundle.putString("status", fragment.transferType);

                successFragment.setArguments(bundle);
                trans.replace(R.id.content_frame, successFragment);
                trans.commit();
                fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String doInBackground(String... params) {
        return requestTransfer(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showSuccess(result);
    }
}
