/*
 * Click handler that starts the ParentView activity from the NewNetwork fragment, without asking
 * for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.slidemenu.NewNetwork;
import com.dorletra.slidemenu.ParentView;

public class OpenParentViewClickListener implements View.OnClickListener{

	final NewNetwork network;
	
	public OpenParentViewClickListener(NewNetwork network){
		this.network = network;
	}
	
	@Override
	public void onClick(View v) {
		network.startActivity(new Intent(network.getActivity(), ParentView.class));
	}

}
