/*
 * Activity that loads the parent list. onCreate sets up the toolbar and gives the RecyclerView a
 * vertical LinearLayoutManager. It then starts ParentListTask with this activity when online, or
 * shows the no-connection dialog. The recyclerView, adapter, items and session fields are public,
 * so helpers holding this activity can use them.
 */
package com.dorletra.slidemenu;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.dorletra.R;

import java.util.List;

import unnamed.ParentItem;
import unnamed.SessionManager;
import unnamed.AppUtils;
import unnamed.ParentViewBackListener;
import unnamed.ParentListTask;
import unnamed.TierListAdapter;

/**
 * Activity that shows the parent list in a RecyclerView. Its toolbar navigation button is wired to
 * ParentViewBackListener.
 */
public class ParentView extends AppCompatActivity {

	public RecyclerView recyclerView;

	private RecyclerView.LayoutManager layoutManager;

	/**
	 * The adapter loading the list view
	 */
	public TierListAdapter adapter;



	public List<ParentItem> items;

public SessionManager session;

	@Override
	protected void onCreate(Bundle state){
		super.onCreate(state);
		setContentView(R.layout.parent_layout);

		Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);

		//set toolbar as actionbar
		if (toolbar != null) {
			// The action bar is set up only when the layout contains the app_bar toolbar.
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			toolbar.setNavigationOnClickListener(new ParentViewBackListener(this));
		}

		
		session = new SessionManager(this);
		
		recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

		// A fixed size lets the RecyclerView skip a full re-layout when item changes do not alter
		// its own size.
		recyclerView.setHasFixedSize(true);

		layoutManager = new LinearLayoutManager(this);

		recyclerView.setLayoutManager(layoutManager);
		


		// Connectivity is checked through AppUtils here rather than ConnectivityChecker.
		if (AppUtils.isNetworkConnected(this)){
			new ParentListTask(this).execute();
		}
		else
		{
			AppUtils.showNoConnectionDialog(this);
		}

		
	}
	
	
}
