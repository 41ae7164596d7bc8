/*
 * Opens the Invite_Send screen for a tapped invite row, passing that row's trimmed message as the
 * list_Data extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.slidemenu.Invite_Send;

class InviteClickListener implements View.OnClickListener {

    final InviteAdapter adapter;

    InviteClickListener(InviteAdapter _a) {
        adapter = _a;
    }

    @Override
    public void onClick(View view) {
        // InviteAdapter.getView set the tag to the row position; its text is parsed back into an
        // index into adapter.items.
        int itemPosition     = Integer.parseInt(view.getTag().toString());
        Intent intent=new Intent(adapter.context, Invite_Send.class);
        intent.putExtra("list_Data", adapter.items.get(itemPosition).toString().trim());
        adapter.context.startActivity(intent);
    }
}
