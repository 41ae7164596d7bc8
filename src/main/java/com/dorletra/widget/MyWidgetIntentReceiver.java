/*
 * Rebuilds the widget's RemoteViews from my_widget_layout when the CHANGE_OFFER broadcast arrives.
 * It pushes them to every widget instance through MyWidgetProvider.pushViews.
 */
package com.dorletra.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.dorletra.R;

/**
 * Handles broadcasts for the app widget.
 * 
 */
public class MyWidgetIntentReceiver extends BroadcastReceiver {

	private static int refreshCount = 0;
	
	private void refreshWidget(Context context) {
		
		
		
		RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.my_widget_layout);

		MyWidgetProvider.pushViews(context.getApplicationContext(), updateViews);
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		// Only this action triggers a refresh; any other action is ignored.
		if (intent.getAction().equals("com.dorletra.widget.intent.action.CHANGE_OFFER")) {
			refreshWidget(context);
		}
	}
}
