/*
 * On click, shows a new Invite_Options fragment in the panel's host activity through
 * AppUtils.showFragment, passing 0. The cast throws ClassCastException if the host is not an
 * AppCompatActivity.
 */
package unnamed;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dorletra.activity.ShopingPanel;
import com.dorletra.slidemenu.Invite_Options;

public class ShopInviteClickListener implements View.OnClickListener {
    final ShopingPanel panel;

    public ShopInviteClickListener(ShopingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        AppUtils.showFragment((AppCompatActivity) panel.getActivity(), new Invite_Options(), 0);
    }
}
