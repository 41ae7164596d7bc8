package com.dorletra.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import com.dorletra.R;

/**
 * Widget provider; every update sends an unmodified my_widget_layout.
 */
public class MyWidgetProvider extends AppWidgetProvider {

	/**
	 * 
	 * Push the given remote views to the appwidget framework.
	 * 
	 * 
	 * 
	 * @param context
	 * 
	 * @param updateViews
	 * 
	 *            Views applied to every instance of this widget.
	 * 
	 */

	public static void pushViews(Context context, RemoteViews updateViews) {
		ComponentName thisWidget = new ComponentName(context, MyWidgetProvider.class);

		AppWidgetManager manager = AppWidgetManager.getInstance(context);

		manager.updateAppWidget(thisWidget, updateViews);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// appWidgetIds is ignored: pushViews updates all instances at once through this provider's
		// ComponentName.
		RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.my_widget_layout);

		
		
		
		pushViews(context, updateViews);
	}

}
