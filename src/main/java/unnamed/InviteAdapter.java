/*
 * Lists invite messages as clickable rows of at most three lines each. The row position is stored
 * as the text view's tag, so InviteClickListener can read the matching message from items when the
 * row is tapped.
 */
package unnamed;

import com.dorletra.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class InviteAdapter  extends ArrayAdapter {
    List<String> items = new ArrayList<>();
    TextView textView;
    Context context;
    private LayoutInflater inflater = null;

    public InviteAdapter(Context context, int textViewResourceId, List objects) {
        super(context,textViewResourceId,objects);
        this.context=context;
        inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The caller's list is kept as items, so getCount, getItemText and the click listener all
        // read that same list.
        this.items = objects;
    }

    public String getItemText(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }
    @Override
    public Object getItem(int position) {
        return getItemText(position);
    }
    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView=null;
        // convertView is not reused; every call inflates a fresh row.
        itemView = inflater.inflate(R.layout.row_message_invite, null);

        textView = (TextView) itemView.findViewById(R.id.rowMessageInviteTextView);

        textView.setMaxLines(3);
        textView.setText(items.get(position));
        // The tag must stay the position, because InviteClickListener parses it back with
        // Integer.parseInt.
        textView.setTag(position);
        textView.setOnClickListener(new InviteClickListener(this));
        return itemView;
    }
}
