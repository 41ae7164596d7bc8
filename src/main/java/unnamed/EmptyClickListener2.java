package unnamed;

import android.view.View;

import com.dorletra.slidemenu.DashBoard;

/**
 * onClick has no body, so clicks have no effect.
 */
public class EmptyClickListener2 implements View.OnClickListener {
    final DashBoard dashboard;

    public EmptyClickListener2(DashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {

    }
}
