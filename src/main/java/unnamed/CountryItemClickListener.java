/*
 * Item click listener bound to the fragment; onItemClick has an empty body, so tapping a row does
 * nothing here.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dorletra.fragments.Country_wise_search;

public class CountryItemClickListener implements AdapterView.OnItemClickListener {

    final Country_wise_search fragment;

    public CountryItemClickListener(Country_wise_search fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
