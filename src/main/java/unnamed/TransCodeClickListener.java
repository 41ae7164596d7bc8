/*
 * Forwards each click on its view to the trans-code activity's verifyCode method. It carries no
 * state of its own.
 */
package unnamed;

import android.view.View;

import com.dorletra.registration.RecieveTransCode;

public class TransCodeClickListener implements View.OnClickListener {
    final RecieveTransCode act;

    public TransCodeClickListener(RecieveTransCode act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        act.verifyCode();
    }
}
