package org.cocos2dx.cpp;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * The application named in the manifest. It holds the one Google Analytics tracker of the app.
 */
public class AnalyticsApplication extends Application {

	private Tracker mTracker;

	/**
	 * Made on the first call; later calls give the same tracker.
	 */
	public synchronized Tracker getTracker() {
		if (mTracker == null) {
			mTracker = GoogleAnalytics.getInstance(this).newTracker("YOUR_ANALYTICS_TRACKING_ID");
		}
		return mTracker;
	}
}
