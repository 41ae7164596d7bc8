/*
 * Runs on its looper thread. For message code 1 it asks InviteEarn for a new adapter and sets it
 * on the list. Other codes are ignored, and a null adapter leaves the list unchanged.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.dorletra.slidemenu.InviteEarn;

public class InviteEarnHandler extends Handler{
	final InviteEarn share;
	public InviteEarnHandler(InviteEarn share)
	{
		this.share = share;
	}
	
	@Override
    public void handleMessage(Message msg) {
    	if(msg.what == 1){

		InviteAdapter adapter = share.createAdapter();

			if(adapter != null)
			{
				share.listView.setAdapter(adapter);
			}
	}
    }
}
