/*
 * Dismisses the progress dialog if it is showing, then opens service.offerUrl with ACTION_VIEW.
 * Any failure, such as no app able to handle the URL, is only printed.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.dorletra.appchallenge.Install_Service;

public class UrlLauncher implements Runnable {
	final Install_Service service;
	public UrlLauncher(Install_Service install_Service) {
		this.service = install_Service;
	}
	public void run() {
		if (service.progressDialog != null && service.progressDialog.isShowing()) {
			service.progressDialog.dismiss();
		}
		try {

			Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(service.offerUrl));
			service.startActivity(myIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
