/*
 * Click handler that shows a fresh EarnMore fragment through AppUtils.showFragment, in the
 * activity hosting the NewNetwork fragment it was given.
 */
package unnamed;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dorletra.activity.EarnMore;
import com.dorletra.slidemenu.NewNetwork;

public class EarnMoreClickListener implements View.OnClickListener {

	final NewNetwork network;

	public EarnMoreClickListener(NewNetwork network) {
		this.network = network;
	}

	@Override
	public void onClick(View v) {
		AppUtils.showFragment((AppCompatActivity) network.getActivity(),
				new EarnMore(), 0);
		
	}

}
