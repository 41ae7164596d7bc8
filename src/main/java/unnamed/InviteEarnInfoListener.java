/*
 * Shows an "Invite & Earn" alert in the light Holo theme whose body is an ImageView holding a
 * drawable resource. The OK button is handled by InviteEarnInfoOkListener.
 */
package unnamed;

import com.dorletra.R;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.dorletra.slidemenu.InviteEarn;

public class InviteEarnInfoListener implements View.OnClickListener{
	final InviteEarn share;
	public InviteEarnInfoListener(InviteEarn share)
	{
		this.share = share;
	}
	
	@Override
	public void onClick(View v) {
		
		ImageView image = new ImageView(share.getActivity());
		image.setImageResource(R.drawable.y);
		
		// Unlike the other help dialogs this one is left cancelable, so the back key can close it
		// as well.
		AlertDialog dialog = new AlertDialog.Builder(share.getActivity(),AlertDialog.THEME_HOLO_LIGHT)
		.setMessage("Invite & Earn")
		.setPositiveButton("Ok",new InviteEarnInfoOkListener(this))
		.setView(image)
		.create();
		dialog.show();
	}

}
