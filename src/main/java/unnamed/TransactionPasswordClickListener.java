package unnamed;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dorletra.registration.TransactionPsswd;
import com.dorletra.slidemenu.DashBoard;

public class TransactionPasswordClickListener implements View.OnClickListener {
    final DashBoard dashboard;

    public TransactionPasswordClickListener(DashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        // The cast needs the dashboard to be hosted in an AppCompatActivity.
        AppUtils.showFragment((AppCompatActivity) dashboard.getActivity(), new TransactionPsswd(), 0);
    }
}
