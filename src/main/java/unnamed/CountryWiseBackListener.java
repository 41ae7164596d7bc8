/*
 * Click handler that makes a tapped view act like the system back key on the country-wise screen.
 */
package unnamed;

import android.view.View;

import com.dorletra.activity.CountryWiseInfo;

public class CountryWiseBackListener implements View.OnClickListener {
	final CountryWiseInfo screen;

	public CountryWiseBackListener(CountryWiseInfo screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		screen.onBackPressed();
	}

}
