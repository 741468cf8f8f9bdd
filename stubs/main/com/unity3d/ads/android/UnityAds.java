/*
 * Stand-in for Unity Ads: logs what it is given. No video plays here, so show() calls back no
 * listener; tests play the callbacks.
 */
package com.unity3d.ads.android;

import android.app.Activity;
import android.util.Log;

public final class UnityAds {

	private static void log(String message) {
		Log.d("UnityAds", message);
	}

	public static void setDebugMode(boolean debugMode) {
		log("setDebugMode " + debugMode);
	}

	public static void setTestMode(boolean testMode) {
		log("setTestMode " + testMode);
	}

	public static void changeActivity(Activity activity) {
		log("changeActivity " + activity.getClass().getSimpleName());
	}

	public static void setListener(IUnityAdsListener listener) {
		log("setListener " + listener.getClass().getSimpleName());
	}

	public static void init(Activity activity, String gameId, IUnityAdsListener listener) {
		log("init " + gameId + " " + activity.getClass().getSimpleName() + " " + listener.getClass().getSimpleName());
	}

	public static void show() {
		log("show");
	}
}
