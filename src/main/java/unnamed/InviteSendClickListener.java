package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.activity.Main_Dashboard;
import com.dorletra.slidemenu.Invite_Send;

public class InviteSendClickListener implements View.OnClickListener {
	final Main_Dashboard dashboard;
	public InviteSendClickListener(Main_Dashboard Main_Dashboard){
		dashboard= Main_Dashboard;
	}
	@Override
	public void onClick(View v) {
		// Opens Invite_Send only when the button shows text. That text, set from the ticker by
		// DashboardUserInfoTask, is passed as list_Data with from=main.
		if (dashboard.inviteButton.getText().toString().length() > 0) {
		Intent invite = new Intent(dashboard.getActivity(),Invite_Send.class);
		invite.putExtra("from", "main");
		invite.putExtra("list_Data",dashboard.inviteButton.getText().toString());
		dashboard.startActivity(invite);}
		
	}
	}
