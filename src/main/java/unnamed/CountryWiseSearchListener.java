/*
 * Click handler that requests the figures for the country stored on the country-wise screen, or
 * shows a no-connection dialog when the device is offline.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.dorletra.activity.CountryWiseInfo;

public class CountryWiseSearchListener implements View.OnClickListener {
    final CountryWiseInfo screen;

    public CountryWiseSearchListener(CountryWiseInfo screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isNetworkConnected((Context) screen)) {
            try {
                // A new loader is made on each click because an AsyncTask runs only once; a null
                // countryId falls back to the loader's default id.
                new CountryInfoLoader(screen).execute(new String[]{screen.countryId});
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AppUtils.showNoConnectionDialog(screen);
        }
    }
}
