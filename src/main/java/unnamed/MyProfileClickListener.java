/*
 * Click handler that passes its MyProfile instance to the static MyProfile.showProfile.
 */
package unnamed;

import android.view.View;

import com.dorletra.slidemenu.MyProfile;

public class MyProfileClickListener implements View.OnClickListener {
	final MyProfile profile;
	public MyProfileClickListener(MyProfile profile)
	{
		this.profile = profile;
	}
	
	@Override
	public void onClick(View v) {
		MyProfile.showProfile(profile);
	}

}
