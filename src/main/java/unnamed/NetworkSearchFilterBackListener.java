/*
 * Click handler for a view on the filter screen that calls the screen's onBackPressed. A click
 * therefore acts like pressing the back key.
 */
package unnamed;

import android.view.View;

import com.dorletra.activity.NetworkSearchFilter;

public class NetworkSearchFilterBackListener implements View.OnClickListener {
    final NetworkSearchFilter filter;

    public NetworkSearchFilterBackListener(NetworkSearchFilter networkSearchFilter) {
        this.filter = networkSearchFilter;
    }

    @Override
    public void onClick(View view) {
        filter.onBackPressed();
    }
}
