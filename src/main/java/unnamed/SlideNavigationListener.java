/*
 * Routes drawer menu picks on the main slide screen. It flips the item's checked state, closes the
 * drawer, then acts on the item id. Most ids open a fragment through AppUtils.showFragment; the
 * terms link and rate-app ids launch external views. No item is locked here. Unknown ids show a
 * toast, and every pick returns true.
 */
package unnamed;

import com.dorletra.R;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;
import android.widget.Toast;

import com.dorletra.activity.EarnMore;
import com.dorletra.activity.Main_Dashboard;
import com.dorletra.activity.OfferSearch;
import com.dorletra.activity.ShopingPanel;
import com.dorletra.fragments.ID_Activation;
import com.dorletra.fragments.Transaction_Tabs_frag;
import com.dorletra.registration.MyProfilePasswd;
import com.dorletra.registration.TransactionPsswd;
import com.dorletra.slidemenu.About_Us;
import com.dorletra.slidemenu.AchieversPlan;
import com.dorletra.slidemenu.DashBoard;
import com.dorletra.slidemenu.FAQ;
import com.dorletra.slidemenu.FeedBack;
import com.dorletra.slidemenu.Help;
import com.dorletra.slidemenu.Invite_Options;
import com.dorletra.slidemenu.Network;
import com.dorletra.slidemenu.NewNetwork;
import com.dorletra.slidemenu.Rankings;
import com.dorletra.slidemenu.TermCondition;
import com.dorletra.slideview.SlideView;

public class SlideNavigationListener implements NavigationView.OnNavigationItemSelectedListener {

    final SlideView slideView;

    public SlideNavigationListener(SlideView slideView) {
        this.slideView = slideView;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Flips the state on every pick, so choosing the same item twice leaves it unchecked.
        if (item.isChecked()) {
            item.setChecked(false);
        } else {
            item.setChecked(true);
        }
        // The drawer closes first, so it also closes when the id falls to the default toast.
        SlideView.getDrawerLayout(slideView).closeDrawers();


        // Handle navigation view item clicks here.
        switch (item.getItemId()) {

            // Every fragment case makes the same showFragment call with 0; only the fragment
            // instance differs.
            case R.id.nav_home:
                AppUtils.showFragment(slideView, Main_Dashboard.newInstance(), 0);

                break;
            case R.id.nav_dash_board:
                AppUtils.showFragment(slideView, DashBoard.newInstance(), 0);
                break;
            case R.id.nav_my_network:
                AppUtils.showFragment(slideView, NewNetwork.newInstance(), 0);
                break;
            case R.id.nav_earn_more:
                AppUtils.showFragment(slideView, EarnMore.newInstance(), 0);
                break;
            // nav_term_cond opens an external link, while nav_term_condition further down shows
            // the TermCondition fragment.
            case R.id.nav_term_cond:
                Intent i2 = new Intent(Intent.ACTION_VIEW);
                i2.setData(Uri.parse("https://drive.google.com/folderview?id=YOUR_FOLDER_ID&usp=sharing"));
                slideView.startActivity(i2);
                break;
            case R.id.nav_ranking:
                AppUtils.showFragment(slideView, Rankings.newInstance(), 0);
                break;
            case R.id.nav_submit_proof:
                AppUtils.showFragment(slideView, AchieversPlan.newInstance(), 0);
                break;

            case R.id.nav_shop_now:
                AppUtils.showFragment(slideView, ShopingPanel.newInstance(), 0);
                break;
            case R.id.nav_invite:
                AppUtils.showFragment(slideView, Invite_Options.newInstance(), 0);
                break;

            case R.id.nav_transaction:
                AppUtils.showFragment(slideView, Transaction_Tabs_frag.newInstance(), 0);
                break;
            case R.id.nav_transfer:
                AppUtils.showFragment(slideView, TransactionPsswd.newInstance(), 0);
                break;
            case R.id.nav_my_profile:
                AppUtils.showFragment(slideView, MyProfilePasswd.newInstance(), 0);
                break;


            case R.id.nav_Dtr:
                // Network, OfferSearch and ID_Activation are built with their constructors rather
                // than a newInstance factory.
                AppUtils.showFragment(slideView, new Network(), 0);
                break;
            // Tries the store app's market scheme first. If no activity handles it, the catch
            // opens the web store page for the same package.
            case R.id.nav_rate_app:
                String appPackageName = slideView.getPackageName();
                try {
                    slideView.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    slideView.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
            case R.id.nav_faq:
                AppUtils.showFragment(slideView, FAQ.newInstance(), 0);
                break;
            case R.id.nav_help:
                AppUtils.showFragment(slideView, Help.newInstance(), 0);
                break;

            case R.id.nav_appsearch:
                AppUtils.showFragment(slideView, new OfferSearch(), 0);
                break;
            case R.id.nav_Activate_ID:
                AppUtils.showFragment(slideView, new ID_Activation(), 0);
                break;
            case R.id.nav_About_Us:
                AppUtils.showFragment(slideView, About_Us.newInstance(), 0);
                break;
            case R.id.nav_term_condition:
                AppUtils.showFragment(slideView, TermCondition.newInstance(), 0);
                break;
            case R.id.nav_feedback:
                AppUtils.showFragment(slideView, FeedBack.newInstance(), 0);
                break;
            // Ids not listed above show a toast but still reach return true.
            default:
                Toast.makeText(slideView.getApplicationContext(), "Somethings Wrong", Toast.LENGTH_SHORT).show();
        }

        return true;
    }
}
