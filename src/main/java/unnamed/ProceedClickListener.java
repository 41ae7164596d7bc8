/*
 * Click handler that passes the proceed button press to the TransactionPsswd fragment's
 * triggerSubmit.
 */
package unnamed;

import android.view.View;

import com.dorletra.registration.TransactionPsswd;

public class ProceedClickListener implements View.OnClickListener
{
    final TransactionPsswd fragment;


    public ProceedClickListener(TransactionPsswd fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.triggerSubmit();
    }
}
