/*
 * Shows two-line rows, a title above a detail text, taken from two parallel lists at the same
 * index. getCount and getItem read titles only, so a shorter subtitles list makes getView throw at
 * its first missing index.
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

public class TwoLineAdapter extends ArrayAdapter {
    TextView titleView; //view reference to change values of getView->convertView

    /**
     * Each instance holds its own inflater, obtained from its own context.
     */
    private LayoutInflater inflater = null;
    private List<String> titles = new ArrayList<>();
    private List<String> subtitles = new ArrayList<>();
    TextView subtitleView;
    public TwoLineAdapter(Context context, int textViewResourceId, List<String> objects, List<String> st) {
        super(context,textViewResourceId,objects);
        inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.titles = objects;
        this.subtitles = st;
    }

    /**
     * getTitle backs getItem, so both throw for a position outside titles.
     */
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
        return 0;
    }
    //position is the index of the item to display
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Only a missing row is inflated, from the two-line layout and with no parent; a recycled
        // one is refilled.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.list_item_two_line, null);

        // These fields are overwritten on each bind and refer to the last row drawn.
        titleView = (TextView) convertView.findViewById(R.id.rowTwoLineTitle);
        subtitleView = (TextView) convertView.findViewById(R.id.rowTwoLineDetail);

        titleView.setText(titles.get(position));
        subtitleView.setText(subtitles.get(position));

        return convertView;
    }
}
