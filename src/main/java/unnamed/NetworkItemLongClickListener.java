/*
 * Long-press handler for the network list that puts the pressed member's contact into the shared
 * levelKey field and offers Call, Save or Cancel in a dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class NetworkItemLongClickListener implements AdapterView.OnItemLongClickListener{

	final NetworkListAdapter adapter;

	NetworkItemLongClickListener(NetworkListAdapter adapter){
		this.adapter = adapter;

	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		Log.i("You clicked On ", "" + position);

		// The contact is "+" followed by the member's email field, so email 911234 gives +911234;
		// SaveContactClickListener reads it back from levelKey, so a later long press replaces it.
		adapter.network.levelKey = "+"
				+ adapter.items.get(position).email;
		String name = adapter.items.get(position).name;
		AlertDialog.Builder builder = new AlertDialog.Builder(
				adapter.network.getActivity());

		builder.setTitle("Contact Info")
		.setMessage("Contact: " + adapter.network.levelKey)
		.setPositiveButton("Call", new CallContactClickListener(this))
		.setNegativeButton("Save", new SaveContactClickListener(this))
		.setNeutralButton("Cancel", new CancelDialogClickListener(this));

		AlertDialog dialog = builder.create();
		dialog.show();

		// Returning true consumes the long press, so no ordinary item click follows it.
		return true;
	}

}
