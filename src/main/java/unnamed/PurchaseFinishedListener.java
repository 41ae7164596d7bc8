/*
 * Reports the end of a billing purchase on the dashboard. It logs the result and the purchase,
 * then shows messages through dashboard.showError; a null billing helper, a failed result or a
 * false showPayload return each end it early.
 */
package unnamed;

import android.util.Log;

import com.dorletra.activity.Main_Dashboard;

public class PurchaseFinishedListener implements PurchaseFinishedCallback {
	final Main_Dashboard dashboard;
	public PurchaseFinishedListener(Main_Dashboard Main_Dashboard){
		dashboard=Main_Dashboard;
	}
	@Override
	public void onPurchaseFinished(PurchaseResult result, Purchase info) {
		 Log.d("MainDashboard", "Purchase finished: " + result + ", purchase: "
	                + info);
		 dashboard.showError("Purchase successful.");

	        if (dashboard.billingHelper == null) return;

	        if (result.isFailure()) {
	            return;
	        }
	        // Only a true return from the dashboard's showPayload lets the success log and
	        // messages below run.
	        if (!dashboard.showPayload(info)) {
	            return;
	        }

	        dashboard.showError("Purchase successful.");
	        Log.d("MainDashboard", "Purchase successful.");

	        // Only the "dorletra_test" SKU gets the extra premium message.
	        if (info.getSku().equals("dorletra_test")) {
	            Log.d("MainDashboard", "Premium purchased.");
	            dashboard.showError("Premium Purchased");
	        }
		
	}

}
