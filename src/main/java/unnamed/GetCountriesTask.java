/*
 * Fetches the country list in the background and fills OtherSignUp's country spinner with it.
 * onPreExecute shows a progress dialog. doInBackground runs loadCountries, which encodes a
 * getcountry request, exchanges it through CipherUtil with KeyProvider values held in
 * SessionStore, and parses the JSON reply into signUp.countries. onPostExecute hands the result to
 * populateCountries, which dismisses the dialog and binds the names. A null result means success
 * and "error" means an exception.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.dorletra.R;
import com.dorletra.registration.OtherSignUp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//load countries task handles loading countries and populating spinner to enable users select different countries

public class GetCountriesTask extends AsyncTask<String, Void, String>{


    /**
     * Built in the constructor with the screen as its context; it is shown before the work starts
     * and dismissed in populateCountries.
     */
    ProgressDialog progressDialog;
    final OtherSignUp signUp;


    public GetCountriesTask(OtherSignUp signUp)
    {
        this.signUp = signUp;
        progressDialog = new ProgressDialog(signUp);
    }

    protected String loadCountries(String... p) {
        try{
        // The list is replaced before the request, so a failure partway through keeps only the
        // countries parsed before it, possibly none.
        signUp.countries = new ArrayList<Country>();

        String data = "method=getcountry&output=json";
        String req = RequestCodec.encode(data);
        // SessionStore holds the current key next to the stored text: the request key goes in
        // before the request, and the response key replaces it before the reply is stored and
        // decoded.
        SessionStore.setKey(KeyProvider.getJsonRequestKey());
        SessionStore.setRequest(req.trim());

        // Sends the stored request to the JSON endpoint; any exception here or below ends in the
        // catch, which returns error.
        String res = CipherUtil.exchange(KeyProvider.getJsonEndpoint(), SessionStore.getRequest());
        SessionStore.setKey(KeyProvider.getJsonResponseKey());
        SessionStore.setResponse(res.trim());
        String s = RequestCodec.decode(SessionStore.getResponse());
            Log.d("JOSN",s);

            // A reply that lacks champ, root or getcountry makes the matching org.json getter
            // throw, so such a reply also ends in the catch.
            if(s!=null)
            {
               JSONObject jsonObj=new JSONObject(s);


                if(jsonObj!=null)
                {

                   JSONObject  champobj = jsonObj.getJSONObject("champ");
                        if(champobj!=null)
                        {


                            JSONObject  rootobj = champobj.getJSONObject("root");
                            if(rootobj!=null)
                            {

                                JSONArray countryarr=rootobj.getJSONArray("getcountry");
                                // An empty array adds no countries and still returns null, so the
                                // spinner ends up empty and no toast is shown.
                                if(countryarr!=null&&countryarr.length()>0)
                                {
                                    for(int countrycount=0;countrycount<countryarr.length();countrycount++)
                                    {
                                        // Each entry needs Id, Prefix, countryname and alias; a
                                        // missing one throws, stops the loop and keeps the
                                        // countries already added.
                                        JSONObject obj=countryarr.getJSONObject(countrycount);
                                        String id=obj.getString("Id");
                                        String code=obj.getString("Prefix");
                                        String name=obj.getString("countryname");
                                        String odbcname=obj.getString("alias");
                                        signUp.countries.add(new Country(id, code, name,
                                                odbcname));

                                    }
                                }
                            }


                        }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A non-null result tells populateCountries to show the failure toast after it binds
            // whatever was loaded.
            return "error";
        }
        return null;
    }
    /**
     * Runs on the main thread from onPostExecute, so it may touch the dialog and the spinner.
     */
    protected void populateCountries(String result)
    {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The names keep the order of signUp.countries, so a spinner position indexes the
            // matching Country.
            List<String> data = new ArrayList<String>();
            for (int i = 0; i < signUp.countries.size(); i++) {
                data.add(signUp.countries.get(i).getName());
            }
            signUp.countryAdapter = new ArrayAdapter(
                    signUp.getApplicationContext(), R.layout.spinit, data);
            signUp.countryAdapter
                    .setDropDownViewResource(R.layout.spinner_dropdown_item);
            signUp.countrySpinner.setAdapter(signUp.countryAdapter);
            // indexOf gives -1 when no name equals INDIA exactly; the match is case-sensitive, so
            // an entry named India is not chosen.
            signUp.countrySpinner.setSelection(data.indexOf("INDIA"));
            // The toast comes after the adapter is set, so a partly loaded list stays selectable
            // even when loading failed.
            if (result != null) {
                Toast.makeText(signUp, "Unable to load countries, please try again", Toast.LENGTH_LONG).show();
            }
        }catch (Exception e)
        {
            // An exception while binding is only printed, which leaves the spinner as far as it
            // had got.
            e.printStackTrace();
        }
    }
        @Override
        protected String doInBackground(String... params) {
            return loadCountries(params);
        }
        protected void onPreExecute()
        {
            progressDialog.setMessage("loading..");
            progressDialog.show();
            // Touches outside the dialog do not close it while the countries are loading.
            progressDialog.setCanceledOnTouchOutside(false);
        }
        @Override
        protected void onPostExecute(String result)
        {
            populateCountries(result);
        }

    }
