/*
 * Runnable that links the fragment's tab layout to its view pager, both read through static
 * accessors on Challange_Tabs_frag.
 */
package unnamed;

import com.dorletra.fragments.Challange_Tabs_frag;

public class TabSetupRunnable implements Runnable {

    final Challange_Tabs_frag fragment;

    public TabSetupRunnable(Challange_Tabs_frag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Challange_Tabs_frag.getTabLayout(this.fragment)
                .setupWithViewPager(Challange_Tabs_frag.getViewPager(this.fragment));
    }
}
