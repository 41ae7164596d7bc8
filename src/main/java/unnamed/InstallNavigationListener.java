/*
 * Routes drawer menu picks on the install-challenge screen. It flips the item's checked state,
 * closes the drawer, then acts on the item id. Each pick opens a fragment via
 * AppUtils.showFragment, opens an external link, or shows a "Feature Locked" dialog. Dashboard,
 * transfer and earn-more stay locked here, while the other listed items navigate.
 */
package unnamed;

import com.dorletra.R;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;
import android.widget.Toast;

import com.dorletra.activity.ShopingPanel;
import com.dorletra.appchallenge.Install_Offer;
import com.dorletra.fragments.Transaction_Tabs_frag;
import com.dorletra.registration.MyProfilePasswd;
import com.dorletra.slidemenu.AchieversPlan;
import com.dorletra.slidemenu.FAQ;
import com.dorletra.slidemenu.Help;
import com.dorletra.slidemenu.Invite_Options;
import com.dorletra.slidemenu.Network;
import com.dorletra.slidemenu.NewNetwork;
import com.dorletra.slidemenu.Rankings;
import com.dorletra.slideview.InstallSlideView;

public class InstallNavigationListener implements NavigationView.OnNavigationItemSelectedListener {

    final InstallSlideView installSlideView;

    public InstallNavigationListener(InstallSlideView installSlideView) {
        this.installSlideView = installSlideView;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Flips the state on every pick, so choosing the same item twice leaves it unchecked.
        if (item.isChecked()) {
            item.setChecked(false);
        } else {
            item.setChecked(true);
        }
        // The drawer closes before the switch, so it also closes for locked items and for the
        // default toast.
        InstallSlideView.getDrawerLayout(installSlideView).closeDrawers();

        // Handle navigation view item clicks here.
        switch (item.getItemId()) {
            // The null button listener only dismisses the dialog; nothing is navigated to.
            case R.id.nav_dash_board:
                new AlertDialog.Builder(installSlideView)
                        .setTitle("Feature Locked")
                        .setMessage("Complete challenge to unlock the feature.")
                        .setPositiveButton("Ok", null)
                        .show();
                break;
            case R.id.nav_my_network:
                // Every fragment case makes the same showFragment call with 0; only the fragment
                // instance differs.
                AppUtils.showFragment(installSlideView, NewNetwork.newInstance(), 0);
                break;
            case R.id.nav_ranking:
                AppUtils.showFragment(installSlideView, Rankings.newInstance(), 0);
                break;
            case R.id.nav_submit_proof:
                AppUtils.showFragment(installSlideView, AchieversPlan.newInstance(), 0);
                break;
            case R.id.nav_shop_now:
                AppUtils.showFragment(installSlideView, ShopingPanel.newInstance(), 0);
                break;
            case R.id.nav_invite:
                AppUtils.showFragment(installSlideView, Invite_Options.newInstance(), 0);
                break;
            case R.id.nav_term_cond:
                // The terms link opens in whichever app handles VIEW for that URL, outside this
                // activity.
                Intent i2 = new Intent(Intent.ACTION_VIEW);
                i2.setData(Uri.parse("https://drive.google.com/folderview?id=YOUR_FOLDER_ID&usp=sharing"));
                installSlideView.startActivity(i2);
                break;

            case R.id.nav_my_profile:
                AppUtils.showFragment(installSlideView, MyProfilePasswd.newInstance(), 0);
                break;
            case R.id.nav_rate_app:
                // Tries the store app's market scheme first. If no activity handles it, the catch
                // opens the web store page for the same package.
                String appPackageName = installSlideView.getPackageName();
                try {
                    installSlideView.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    installSlideView.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;

            case R.id.nav_help:
                AppUtils.showFragment(installSlideView, Help.newInstance(), 0);
                break;

            case R.id.nav_transaction:
                AppUtils.showFragment(installSlideView, Transaction_Tabs_frag.newInstance(), 0);
                break;

            case R.id.nav_transfer:
                new AlertDialog.Builder(installSlideView)
                        .setTitle("Feature Locked")
                        .setMessage("Complete challenge to unlock the feature.")
                        .setPositiveButton("Ok", null)
                        .show();
                break;

            case R.id.nav_faq:
                AppUtils.showFragment(installSlideView, FAQ.newInstance(), 0);
                break;

            case R.id.nav_Dtr:
                AppUtils.showFragment(installSlideView,  Network.newInstance(), 0);
                break;

            case R.id.nav_earn_more:
                new AlertDialog.Builder(installSlideView)
                        .setTitle("Feature Locked")
                        .setMessage("Complete challenge to unlock the feature.")
                        .setPositiveButton("Ok", null)
                        .show();
                break;

            case R.id.nav_home:
                AppUtils.showFragment(installSlideView, Install_Offer.newInstance(), 0);
                break;

            // Ids not listed above show a toast but still fall through to return true.
            default:
                Toast.makeText(installSlideView.getApplicationContext(), "Somethings Wrong", Toast.LENGTH_SHORT).show();
        }
        // Returning true tells NavigationView the pick was handled and should show as selected.
        return true;
    }
}
