/*
 * Background loader that fetches the country list for the offer search screen and binds it to that
 * screen's status spinner. onPreExecute shows a progress dialog. doInBackground sends a fixed
 * getcountry request through RequestCodec, SessionStore and CipherUtil, then reads the JSON path
 * champ, root, getcountry into Country objects appended to search.offers. onPostExecute turns
 * their names into the spinner's adapter. search.offers is shared with
 * OfferSearchCountrySelectedListener, which reads it by spinner position.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.dorletra.R;
import com.dorletra.activity.OfferSearch;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CountryLoadTask extends AsyncTask<String, Void, String> {
    final OfferSearch search;
    ProgressDialog progressDialog;
    /**
     * Set when any exception is thrown in doInBackground, and read on the UI thread to show a
     * toast after whatever countries were parsed have been bound.
     */
    private boolean loadFailed;

    public CountryLoadTask(final OfferSearch offerSearch) {
        this.search = offerSearch;
        this.progressDialog = new ProgressDialog(search.getActivity());
    }

    @Override
    protected String doInBackground(String... strings) {
        String response = null;
        try {
            // The list is replaced before the request, so a failure part way leaves only the
            // countries parsed so far, and onPostExecute still binds them.
            search.offers = new ArrayList<>();
            String param = "method=getcountry&output=json";

            String encr = RequestCodec.encode(param);
            // SessionStore.setKey is called before each setRequest and setResponse, switching from
            // the request key to the response key between the two steps.
            SessionStore.setKey(KeyProvider.offerRequestKey());
            SessionStore.setRequest(encr.trim());

            encr = CipherUtil.transform(KeyProvider.offerCipherKey(), SessionStore.getRequest());
            SessionStore.setKey(KeyProvider.offerResponseKey());
            SessionStore.setResponse(encr.trim());

            // The decoded reply is logged in full under the tag JOSN before it is parsed.
            String esession = RequestCodec.decode(SessionStore.getResponse());
            Log.d("JOSN", esession);

            if (esession != null) {
                JSONObject jsonObject = new JSONObject(esession);
                if (jsonObject != null) {
                    // getJSONObject and getJSONArray throw when a key is missing rather than
                    // returning null, so a missing champ, root or getcountry key ends in the catch
                    // block with loadFailed set.
                    JSONObject jsonObject1 = jsonObject.getJSONObject("champ");
                    if (jsonObject1 != null) {
                        JSONObject jsonObject2 = jsonObject1.getJSONObject("root");
                        if (jsonObject2 != null) {
                            JSONArray jsonArray = jsonObject2.getJSONArray("getcountry");
                            // An empty array adds nothing and is not treated as a failure, so no
                            // toast is shown.
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    // Every entry must carry Id, Prefix, countryname and alias;
                                    // getString throws on a missing key, which stops the loop and
                                    // keeps the entries already added.
                                    String id = object.getString("Id");
                                    String prefix = object.getString("Prefix");
                                    String countryname = object.getString("countryname");
                                    String alias = object.getString("alias");
                                    search.offers.add(new Country(id, prefix, countryname, alias));
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            loadFailed = true;
        }
        // The returned string stays null; onPostExecute takes its data from search.offers and
        // loadFailed instead.
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        try {

            if (progressDialog.isShowing())
                progressDialog.dismiss();

            // Labels follow list order, so spinner position i matches search.offers.get(i).
            List<String> spinnerArray = new ArrayList<>();
            for (int i = 0; i < search.offers.size(); i++) {
                spinnerArray.add(search.offers.get(i).getCountryName());
            }

            search.spinnerAdapter = new ArrayAdapter<>(
                    search.getActivity(), R.layout.spinner_layout2, spinnerArray);

            search.spinnerAdapter.setDropDownViewResource(R.layout.item_note_spinner_dropdown);

            search.statusSpinner.setAdapter(search.spinnerAdapter);
            // indexOf matches the name exactly, case included, and returns -1 when no country is
            // named INDIA.
            search.statusSpinner.setSelection(spinnerArray.indexOf("INDIA"));

            if (loadFailed) {
                Toast.makeText(search.getActivity(), "Could not load the full country list",
                        Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        // Touches outside the dialog do not close it; onPostExecute dismisses it once the list is
        // bound.
        progressDialog.setMessage("loading..");
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
    }
}
