/*
 * Click handler that shows an alert explaining the transaction password, using the fragment's
 * activity as context.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dorletra.registration.TransactionPsswd;

public class TransPwdInfoClickListener implements View.OnClickListener
{
    final TransactionPsswd fragment;

    public TransPwdInfoClickListener(TransactionPsswd fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        //show dialog
        final AlertDialog alertDialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());

        // setCancelable(false) stops the back key from closing the dialog. The user leaves it
        // through the Ok button, whose handler is TransPwdInfoOkListener.
        builder.setMessage(
                "Transaction Password is Used when You Want to Withdraw Your Earnings. Please Don't Share Your Transaction Password With Anyone.")

                .setCancelable(false)
                .setPositiveButton("Ok", new TransPwdInfoOkListener(this));
        alertDialog = builder.create();
        // The title is set on the built dialog rather than the builder, and still appears because
        // this happens before show.
        alertDialog.setTitle("What is Transaction Password?");
        alertDialog.show();
    }
}
