/*
 * Billing setup callback that only keeps the dashboard it was built with and declares no methods
 * of its own.
 */
package unnamed;

import com.dorletra.activity.Main_Dashboard;

public class BillingSetupListener implements BillingSetupCallback {
	final Main_Dashboard dashboard;
	public BillingSetupListener(Main_Dashboard Main_Dashboard){
		dashboard=Main_Dashboard;
	}

}
