/*
 * Copies the country picked in a spinner into the fields and session store of an OtherSignUp
 * screen. It looks up the entry in act.countries by spinner position, so that list must be in the
 * same order as the adapter's items.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dorletra.registration.OtherSignUp;

public class CountrySelectListener implements AdapterView.OnItemSelectedListener
{
    final OtherSignUp act;

    public CountrySelectListener(OtherSignUp act)
    {
        this.act = act;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View view, int position, long id) {
        act.countryName = act.countries.get(position).getAlias();
        act.selectedCountryCode = act.countries.get(position).getCode();
        // Only the displayed text is trimmed; selectedCountryCode keeps the untrimmed value, and a
        // null code throws here.
        act.countryCodeInput.setText(act.selectedCountryCode.trim());
        act.defaultCountryCode = act.countries.get(position).getId();
        act.sessionStore.setSelectedCountryId(act.defaultCountryCode);
        act.sessionStore.setCountry(act.countries.get(position).getName());
    }

    /**
     * Clearing the selection leaves the previously stored country values in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }
}
