/*
 * Hosts a two-page tab screen. onCreateView inflates the layout and fills the ViewPager through an
 * adapter with a "Challenge" page and a "Shopping" page. It then posts a runnable, given this
 * fragment, to the TabLayout. The static getters return the pager and tab layout of the given
 * instance, and both are null until onCreateView has run.
 */
package com.dorletra.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorletra.R;
import com.dorletra.activity.ShopingPanel;
import com.dorletra.appchallenge.Install_Offer;

import unnamed.TabSetupRunnable;
import unnamed.TabPagerAdapter;

public class Challange_Tabs_frag extends Fragment {

	private TabLayout tabLayout;
	private ViewPager viewPager;

	public Challange_Tabs_frag() {
	}

	public static ViewPager getViewPager(Challange_Tabs_frag challange_Tabs_frag) {
		return challange_Tabs_frag.viewPager;
	}

	private void setupViewPager(ViewPager viewPager) {

		// The child fragment manager is used because the pages are fragments nested inside this
		// fragment. Page order follows the addFragment calls.
		TabPagerAdapter adapter = new TabPagerAdapter(this, getChildFragmentManager());
		adapter.addFragment(new Install_Offer(), "Challenge");

		adapter.addFragment(new ShopingPanel(), "Shopping");

		viewPager.setAdapter(adapter);
	}

	public static TabLayout getTabLayout(Challange_Tabs_frag challange_Tabs_frag) {
		return challange_Tabs_frag.tabLayout;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_challange_tabs, container, false);

		viewPager = (ViewPager) v.findViewById(R.id.viewpager);

		setupViewPager(viewPager);
		tabLayout = (TabLayout) v.findViewById(R.id.tabs);
		// Posting defers the tab work to the view's message queue. By then the pager already has
		// its adapter from setupViewPager.
		tabLayout.post(new TabSetupRunnable(this));

		return v;
	}

}
