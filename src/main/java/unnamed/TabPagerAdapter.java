/*
 * Pager adapter backed by two parallel lists. addFragment appends a fragment and its title
 * together, so index i in each list describes the same page.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorletra.fragments.Challange_Tabs_frag;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    final Challange_Tabs_frag owner;
    private final List<Fragment> fragments;
    private final List<String> titles;

    public TabPagerAdapter(Challange_Tabs_frag owner, FragmentManager fm) {
        super(fm);
        this.owner = owner;
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    /**
     * Nothing here removes pages or calls notifyDataSetChanged, so pages added after the pager has
     * read the count need a notify from the caller.
     */
    public void addFragment(Fragment f, String title) {
        this.fragments.add(f);
        this.titles.add(title);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return this.fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return this.titles.get(i);
    }
}
