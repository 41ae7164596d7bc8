/*
 * Turns three parallel string lists into detail_list_item rows, one list per column, written to
 * the txtRank, txtUrl and txtDate views. The row count and getItem come from the first list only.
 * The second and third lists therefore need at least as many entries, or getView throws
 * IndexOutOfBoundsException.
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

public class DetailListAdapter extends ArrayAdapter {
    TextView firstText;
    TextView secondText;
    TextView thirdText;

    private List<String> firstColumn = new ArrayList<String>();
    private List<String> secondColumn = new ArrayList<String>();
    private List<String> thirdColumn = new ArrayList<String>();

    private LayoutInflater inflater=null;

    /**
     * The first list also goes to the ArrayAdapter superclass. All three lists are held by
     * reference, so changes made to them later appear on the next redraw.
     */
    public DetailListAdapter(Context context, int textViewResourceId, List<String> objects, List<String> objects2, List<String> objects3) {
        super(context, textViewResourceId, objects);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE );
        this.firstColumn = objects;
        this.secondColumn = objects2;
        this.thirdColumn = objects3;
    }

    public String getEntry(int position) {
        String pkg = firstColumn.get(position);
        return pkg;
    }

    public int getCount() {
        return firstColumn.size();
    }

    public Object getItem(int position) {
        return getEntry(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A row is inflated only when no recycled view is passed in. The three TextViews are
        // looked up again on every call and stored in shared fields, which therefore always point
        // at the last row bound.
        if (convertView == null)
            vi = inflater.inflate(R.layout.detail_list_item, null);

        firstText = (TextView) vi.findViewById(R.id.txtRank);
        secondText = (TextView) vi.findViewById(R.id.txtUrl);
        thirdText = (TextView) vi.findViewById(R.id.txtDate);


        firstText.setText(firstColumn.get(position));
        secondText.setText(secondColumn.get(position));
        thirdText.setText(thirdColumn.get(position));

        return vi;
    }

}
