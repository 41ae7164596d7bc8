/*
 * Loads the country list in the background, fills the country spinner on the country-wise screen
 * with the country names, then starts a CountryInfoLoader for the figures. fetchCountries replaces
 * screen.countries with a fresh list and appends one Country for each entry of
 * champ.root.getcountry in the JSON reply. showCountries runs on the UI thread afterwards, builds
 * the adapter from that list and selects INDIA. The screen's countries list is shared with
 * CountrySelectionListener, which indexes it by spinner position.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.dorletra.R;
import com.dorletra.activity.CountryWiseInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CountryListLoader extends AsyncTask {
	final CountryWiseInfo screen;

	ProgressDialog progressDialog;
	String selectedCountryId;

	public CountryListLoader(CountryWiseInfo screen) {
		this.screen = screen;
		progressDialog = new ProgressDialog(screen);
	}

	protected String fetchCountries(String... params) {
		try {
			// The list is replaced before the request, so a failed load leaves the screen with an
			// empty list rather than the previous one.
			screen.countries = new ArrayList<Country>();
			String baseParams = "method=getcountry&output=json";
			String encodedParams = RequestCodec.encode(baseParams);
			SessionStore.setUrl(KeyProvider.getRequestUrl());
			SessionStore.setParams(encodedParams.trim());
			String reply = CipherUtil.cipher(KeyProvider.getKey(), SessionStore.getParams());
			SessionStore.setUrl(KeyProvider.getSecureUrl());
			SessionStore.setEncryptedParams(reply.trim());
			String response = RequestCodec.decode(SessionStore.getUrl());
			Log.d("JOSN", response);
			if (response != null) {
				// A missing champ, root or getcountry key makes org.json throw, and the catch only
				// logs it, so no countries are added.
				JSONObject jObj0 = new JSONObject(response);
				if (jObj0 != null) {
					JSONObject jObj1 = jObj0.getJSONObject("champ");
					if (jObj1 != null) {
						JSONObject jObj2 = jObj1.getJSONObject("root");
						if (jObj2 != null) {
							JSONArray jArray = jObj2.getJSONArray("getcountry");
							if (jArray != null && jArray.length() > 0) {
								for (int i = 0; i < jArray.length(); i++) {
									JSONObject jObj = jArray.getJSONObject(i);
									// Each entry needs Id, Prefix, countryname and alias;
									// getString throws on a missing one, which stops the loop
									// there but keeps the countries already added.
									String countryId = jObj.getString("Id");
									String countryPrefix = jObj.getString("Prefix");
									String countryName = jObj.getString("countryname");
									String countryAlias = jObj.getString("alias");
									screen.countries.add(new Country(countryId, countryPrefix, countryName,
											countryAlias));
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void showCountries(String code) {
		try {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			List<String> countryNames = new ArrayList<String>();
			// Names keep the list's order, so spinner position i matches screen.countries index i.
			for (int c = 0; c < screen.countries.size(); c++) {
				countryNames.add(screen.countries.get(c).getCountryName());
			}
			screen.adapter = new ArrayAdapter<String>(
					screen, R.layout.country_spinner, countryNames);
			screen.adapter.setDropDownViewResource(R.layout.country_dropdown);
			screen.countrySpinner.setAdapter(screen.adapter);
			// The match is exact and case-sensitive; with no entry named INDIA, indexOf gives -1.
			screen.countrySpinner.setSelection(countryNames.indexOf("INDIA"));
			if (AppUtils.isNetworkConnected((Context) screen)) {
				try {
					// The info request uses selectedCountryId, and CountryInfoLoader swaps a null
					// id for its default one.
					new CountryInfoLoader(screen).execute(new String[]{selectedCountryId});
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				AppUtils.showNoConnectionDialog(screen);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return fetchCountries((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showCountries((String) result);
	}

	@Override
	protected void onPreExecute() {
		progressDialog.setMessage("loading..");
		progressDialog.show();
		progressDialog.setCanceledOnTouchOutside(false);
	}

}
