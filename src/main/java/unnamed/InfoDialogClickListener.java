/*
 * Click handler that opens an alert dialog with fixed help text about the My Network list, built
 * on the NewNetwork fragment's activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dorletra.slidemenu.NewNetwork;

public class InfoDialogClickListener implements android.view.View.OnClickListener {

	final NewNetwork network;
	
	public InfoDialogClickListener(NewNetwork network){
		this.network = network;
	}
	
	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				network.getActivity());
		// The dialog is not cancelable, so back presses and outside taps leave it open; only Ok,
		// handled by DialogCancelListener, closes it.
		builder.setMessage(
				"You can Check the Following under My Network List. \n\n 1. You can see All your Active, Pending and ByPass Joinings. \n 2. Use SortBy Dropdown list to see New joinings, Old Joinings, Toppers and Other data under your Network.\n3. You can see all the Persons in this list who have joined with you.")
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogCancelListener(this));
		AlertDialog dialog = builder.create();
		dialog.setTitle("My Network");
		dialog.show();
	}

}
