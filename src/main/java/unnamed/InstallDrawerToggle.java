/*
 * A drawer toggle that ties the drawer to the toolbar's navigation icon, using the given open and
 * close description strings.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;

import com.dorletra.slideview.InstallSlideView;

/**
 * Drawer toggle of InstallSlideView's toolbar.
 */
public class InstallDrawerToggle extends ActionBarDrawerToggle {

    /**
     * Passes the activity, drawer, toolbar and both string resources straight to
     * ActionBarDrawerToggle, adding no behaviour.
     */
    public InstallDrawerToggle(InstallSlideView installSlideView, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes) {
        super(activity, drawerLayout, toolbar, openRes, closeRes);
    }
}
