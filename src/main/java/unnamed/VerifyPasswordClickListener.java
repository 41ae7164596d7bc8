/*
 * Click listener that passes each tap, with its fragment, to the static
 * MyProfilePasswd.requestSubmit.
 */
package unnamed;

import android.view.View;

import com.dorletra.registration.MyProfilePasswd;

public class VerifyPasswordClickListener implements View.OnClickListener
{
    final MyProfilePasswd fragment;

    public VerifyPasswordClickListener(MyProfilePasswd fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        MyProfilePasswd.requestSubmit(fragment);
    }
}
