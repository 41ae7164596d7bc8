/*
 * Click handler that, when a connection is available, sets the service's install flag to "1" and
 * starts an InstallStatusTask and then an OfferStatusTask, each with no arguments; without a
 * connection it shows the no-connection dialog.
 */
package unnamed;

import android.view.View;

import com.dorletra.appchallenge.Install_Service;

public class ServiceInstallClickListener implements View.OnClickListener{
	final Install_Service service;
	public ServiceInstallClickListener(Install_Service service){
		this.service=service;
	}
	@Override
	public void onClick(View v) {

		if(service.actionLabel.equals("Install")){
			
		}
		if (Install_Service.getConnectionDetector(service).isConnected()) {

			try {
				service.installFlag = "1";

				new InstallStatusTask(service).execute(new String[0]);

				new OfferStatusTask(service).execute(new String[0]);

			} catch (Exception e2) {
				e2.printStackTrace();
			}

		} else {

			AppUtils.showNoConnectionDialog(service);

		}

	}
}
