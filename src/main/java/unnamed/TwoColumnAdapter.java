/*
 * Shows rows of a title and a second text taken from two parallel lists at the same index.
 * getCount and getItem read titles only, so subtitles must be at least as long, or getView throws
 * at the first missing index.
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

public class TwoColumnAdapter extends ArrayAdapter {
    TextView titleView; //view reference to change values of getView->convertView

    /**
     * The inflater belongs to each instance and comes from the context it was created with.
     */
    private LayoutInflater inflater = null;
    private List<String> titles = new ArrayList<>();
    private List<String> subtitles = new ArrayList<>();
    /**
     * Like titleView, this points at the views of the most recently bound row.
     */
    TextView subtitleView;
    public TwoColumnAdapter(Context context, int textViewResourceId, List<String> objects, List<String> st) {
        super(context,textViewResourceId,objects);
        inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.titles = objects;
        this.subtitles = st;
    }

    public String getTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }
    @Override
    public Object getItem(int i) {
        return getTitle(i);
    }
    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }
    //position is the index of the item to display
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused; otherwise the two-column layout is inflated with no parent.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.list_item_two_column, null);

        // The title goes into the view with id rowMessageInviteTextView and the second text into
        // rowDetail3, both inside the two-column layout.
        titleView = (TextView) convertView.findViewById(R.id.rowMessageInviteTextView);
        subtitleView = (TextView) convertView.findViewById(R.id.rowDetail3);

        titleView.setText(titles.get(position));
        subtitleView.setText(subtitles.get(position));

        return convertView;
    }
}
