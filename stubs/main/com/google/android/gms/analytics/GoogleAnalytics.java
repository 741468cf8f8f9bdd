/* Stand-in for Google Analytics: makes trackers that log their hits. No service is reached. */
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

public final class GoogleAnalytics {

	public static GoogleAnalytics getInstance(Context context) {
		return new GoogleAnalytics();
	}

	public Tracker newTracker(String trackingId) {
		Log.d("GoogleAnalytics", "newTracker " + trackingId);
		return new Tracker(trackingId);
	}
}
