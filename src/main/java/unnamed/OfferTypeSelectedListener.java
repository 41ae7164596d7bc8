/*
 * Spinner listener that maps the first entry to offer code EM and every other position to SP. It
 * stores the code on the search screen, where OfferAdapter and SearchClickListener read it.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dorletra.activity.OfferSearch;

public class OfferTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final OfferSearch search;

    public OfferTypeSelectedListener(OfferSearch offerSearch) {
        this.search = offerSearch;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if (position == 0) {
            search.offerCode = "EM";
        } else {
            search.offerCode = "SP";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
