/*
 * From the MyProfilePasswd fragment, opens ChangeTransPwd with the extra from set to "trans".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.registration.ChangeTransPwd;
import com.dorletra.registration.MyProfilePasswd;

public class ChangeTransPwdClickListener implements View.OnClickListener
{
    final MyProfilePasswd fragment;

    public ChangeTransPwdClickListener(MyProfilePasswd fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        // getActivity() is null while the fragment is detached, so this needs the fragment to be
        // attached when the click arrives.
        Intent intent=new Intent(fragment.getActivity(), ChangeTransPwd.class);
        intent.putExtra("from", "trans");
        // Started through the fragment rather than its activity, and nothing is finished, so
        // pressing back returns to the profile screen.
        fragment.startActivity(intent);

    }
}
