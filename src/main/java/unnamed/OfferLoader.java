/*
 * Fetches offers on a background thread and shows them in the offer screen's list. onPreExecute
 * shows a non-cancelable progress dialog. doInBackground sends an encoded request in two steps
 * through SessionStore, stores the decoded reply on offer.offersXml and pull-parses it into
 * OfferItem objects. onPostExecute dismisses the dialog and either sets an adapter on
 * offer.offerList or shows an alert whose button finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorletra.appchallenge.Install_Offer;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class OfferLoader extends AsyncTask<String, Void, List<OfferItem>> {

	/**
	 * Screen whose activity, session, list view and offersXml this task uses.
	 */
	final Install_Offer offer;
	ProgressDialog progressDialog;
	/**
	 * Parse target and task result: items are appended in document order, and after a failure it
	 * still holds those completed before the error.
	 */
	List<OfferItem> offers = new ArrayList<OfferItem>();

	public OfferLoader(Install_Offer offer) {
		this.offer = offer;
		progressDialog = new ProgressDialog(offer.getActivity());
	}

	/**
	 * Never throws, because every exception is caught, and whatever offers holds is returned.
	 */
	protected List<OfferItem> fetchOffers(String... params) {

		int event = 0;
		String text = "";
		

		try {

			// STEP 1 - Get Request Parameters
			// *************************************************
			String query = "method=em_get_offers&uniqueid=" + offer.userSession.getUniqueId()
					+ "&offertype=1&output=xml";
			String encodedQuery = RequestCodec.encode(query);

			// SessionStore keeps the current URL, so it is set before each send; step one sends
			// the encoded parameters to the request URL and runs the reply through CipherUtil with
			// the cipher key.
			SessionStore.setUrl(KeyProvider.getRequestUrl());
			SessionStore.setParams(encodedQuery.trim());
			String encrypted = CipherUtil.apply(KeyProvider.getCipherKey(),
					SessionStore.sendParams());

			// Step two sends that output to the data URL, and its decoded reply is the XML parsed
			// below.
			SessionStore.setUrl(KeyProvider.getDataUrl());
			SessionStore.setData(encrypted.trim());

			offer.offersXml = RequestCodec.decode(SessionStore.sendData());

			
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser xpp = factory.newPullParser();

			// Trimmed because whitespace before an XML declaration makes the document malformed.
			xpp.setInput(new StringReader(offer.offersXml.trim()));


			event = xpp.getEventType();
			OfferItem item = null;

			while (event != XmlPullParser.END_DOCUMENT) {
				String name = xpp.getName();

				switch (event) {
				case XmlPullParser.START_TAG:
					text = "";
					// Field tags are expected only inside a getoffers element, since they write to
					// the item created here.
					if (name.equalsIgnoreCase("getoffers")) {
						item = new OfferItem();
					}
					break;

				// Only the latest text event is kept. It is cleared at each start tag, so a child
				// with no text of its own reads "".
				case XmlPullParser.TEXT:
					text = xpp.getText();
					break;

				// Each known child end tag passes the last text to one OfferItem setter, with
				// names matched ignoring case; unknown tags change nothing.
				case XmlPullParser.END_TAG:

					if (name.equalsIgnoreCase("getoffers")) {
						if (item != null) {
							offers.add(item);
						}

					}

					else if (xpp.getName().equalsIgnoreCase("IMAGE")) {
						item.setImageUrl(text);
					}

					else if (xpp.getName().equalsIgnoreCase("OFR_ID")) {
						item.setOfferId(text);
					}

					else if (xpp.getName().equalsIgnoreCase("PKG_NAME")) {
						item.setAppPackage(text);
					}

					else if (xpp.getName().equalsIgnoreCase("NAME")) {
						item.setTitle(text);
					}

					else if (xpp.getName().equalsIgnoreCase("DESCS")) {
						item.setDescription(text);
					}

					else if (xpp.getName().equalsIgnoreCase("PRV_URL")) {
						item.setPreviewUrl(text);
					}

					else if (xpp.getName().equalsIgnoreCase("OFR_URL")) {
						item.setOfferUrl(text);
					}

					else if (xpp.getName().equalsIgnoreCase("result")) {
						item.setQuantity(text);
					}

					else if (xpp.getName().equalsIgnoreCase("AMOUNT")) {
						item.setShareUrl(text);
					}

					else if (xpp.getName().equalsIgnoreCase("STATUS")) {
						item.setRank(text);
					}

					else if (xpp.getName().equalsIgnoreCase("desc1")) {
						item.setPoints(text);
					}

					else if (xpp.getName().equalsIgnoreCase("desc2")) {
						item.setPrice(text);
					}

					else if (xpp.getName().equalsIgnoreCase("desc3")) {
						item.setCurrency(text);
					}

					else if (xpp.getName().equalsIgnoreCase("button")) {
						item.setStatus(text);
					}

					else if (xpp.getName().equalsIgnoreCase("timer")) {
						item.setExtra(text);
					}

					else if (xpp.getName().equalsIgnoreCase("offertypes")) {
						item.setReward(text);
					}

					else if (xpp.getName().equalsIgnoreCase("point")) {
						item.setCategory(text);
					}

					break;
				}

				event = xpp.next();
			}

			

		} catch (UnsupportedEncodingException e) {

			// An encoding failure posts LoadErrorRunnable to the UI thread and falls through to
			// return the partial list.
			offer.getActivity().runOnUiThread(new LoadErrorRunnable(this));
			e.printStackTrace();
		} catch (Exception e) {

			// Any other failure posts FinishOnErrorRunnable and finishes the activity; the partial
			// list still reaches onPostExecute.
			offer.getActivity().runOnUiThread(new FinishOnErrorRunnable(this));

			offer.getActivity().finish();

			e.printStackTrace();
		}
		
		return offers;

	}

	@Override
	protected List<OfferItem> doInBackground(String... params) {

		return fetchOffers(params);
	}

	@Override
	protected void onPostExecute(List<OfferItem> result) {
		displayOffers(result);
	}

	protected void displayOffers(List<OfferItem> result) {

		try {

			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			// Two or more items are needed to fill the list: a reply with one getoffers element
			// gives size 1 and shows the alert instead, as does an empty or null result.
			if (result != null && result.size() > 1) {
				offer.offerList.setAdapter(new ChallengeOfferListAdapter(offer,offer.getActivity(), 0, result));

				AppUtils.setListViewHeight(offer.offerList);

			} else {
				// Not cancelable, so the user must press OK, which finishes the activity through
				// FinishOnClickListener.
				new AlertDialog.Builder(offer.getActivity())
						.setTitle("Info")
						.setMessage(
								"Unable to load data.Kindly restart app.")
						.setNeutralButton("OK",
								new FinishOnClickListener(this)).setCancelable(false).create().show();

			}

		} catch (Exception e2) {

			e2.printStackTrace();
		}

	}

	@Override
	protected void onPreExecute() {

		try {

			progressDialog.setMessage("Loading Offers...\nPlease wait");
			progressDialog.show();

			progressDialog.setCancelable(false);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
