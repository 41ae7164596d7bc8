/*
 * Adds no behaviour to ActionBarDrawerToggle, so all drawer handling comes from the superclass.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;

import com.dorletra.slideview.SlideView;

/**
 * Drawer toggle of SlideView's toolbar.
 */
public class SlideDrawerToggle extends ActionBarDrawerToggle {

    /**
     * openRes and closeRes are the string resources the superclass uses to describe opening and
     * closing the drawer.
     */
    public SlideDrawerToggle(SlideView slideView, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes) {
        super(activity, drawerLayout, toolbar, openRes, closeRes);
    }
}
