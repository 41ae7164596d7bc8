/*
 * Click handler on the transfer money fragment that puts a new DashBoard into the host activity's
 * content_frame, replacing what was there. The transaction is committed without being added to the
 * back stack, and the enter and exit animations are then set on the activity.
 */
package unnamed;

import com.dorletra.R;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dorletra.transfermoney.TransferMoney;

public class TransferMoneyDashBoardListener implements View.OnClickListener {

    final TransferMoney fragment;

    public TransferMoneyDashBoardListener(TransferMoney fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        FragmentManager fragmentManager = this.fragment.getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, new com.dorletra.slidemenu.DashBoard());
        fragmentTransaction.commit();

        this.fragment.getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}
