/*
 * Spinner selection handler that copies the chosen country's alias, prefix, id and name into
 * SignUp fields and the user session. It also shows the trimmed prefix in countryCodeText.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dorletra.registration.SignUp;

public class CountrySelectedListener implements  AdapterView.OnItemSelectedListener
{
    final SignUp signUp;

    public CountrySelectedListener(SignUp signUp)
    {
        this.signUp = signUp;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View view, int position,

                               long id) {

        // position indexes countryList directly. This works because populateCountries builds the
        // spinner names in countryList order.
        signUp.selectedCountry = signUp.countryList.get(position).getAlias();
        signUp.selectedCode = signUp.countryList.get(position).getCode();
        signUp.countryCodeText.setText(signUp.selectedCode.trim());
        // This id is the value NextStepClickListener compares against "98".
        signUp.defaultCountryCode = signUp.countryList.get(position).getId();
        signUp.userSession.setSelectedCountryId(signUp.defaultCountryCode);
        signUp.userSession.setCountry(signUp.countryList.get(position).getName());

    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }
}
