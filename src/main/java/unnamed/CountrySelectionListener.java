/*
 * Spinner listener that stores the id of the chosen country on the country-wise screen, found by
 * the spinner position in the screen's countries list.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.dorletra.activity.CountryWiseInfo;

public class CountrySelectionListener implements AdapterView.OnItemSelectedListener {
    final CountryWiseInfo screen;

    public CountrySelectionListener(CountryWiseInfo screen) {
        this.screen = screen;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // The position indexes screen.countries, which holds the spinner's names in the same
        // order.
        screen.countryId = screen.countries.get(position).getId();
        Log.d("Country", screen.countryId);
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
