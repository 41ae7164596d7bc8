/*
 * Spinner listener that stores the picked country's id as the search screen's defaultLevel, which
 * SearchClickListener sends as the second task argument. The position indexes search.offers, which
 * CountryLoadTask fills in spinner order.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dorletra.activity.OfferSearch;

public class OfferSearchCountrySelectedListener implements AdapterView.OnItemSelectedListener {
    final OfferSearch search;

    public OfferSearchCountrySelectedListener(OfferSearch offerSearch) {
        this.search = offerSearch;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        search.defaultLevel = search.offers.get(position).getId();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
