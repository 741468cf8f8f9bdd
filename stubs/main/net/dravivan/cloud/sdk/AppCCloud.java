/* Stand-in for the AppC Cloud SDK: logs the APIs started and finished. No service is reached. */
package net.dravivan.cloud.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.EnumSet;

public class AppCCloud {

	public enum API { PUSH, CUTIN }

	private final Activity activity;
	private final EnumSet<API> apis = EnumSet.noneOf(API.class);

	public AppCCloud(Activity activity) {
		this.activity = activity;
	}

	public AppCCloud on(API api) {
		apis.add(api);
		return this;
	}

	public AppCCloud start() {
		Log.d("AppCCloud", "start " + apis + " " + activity.getClass().getSimpleName());
		return this;
	}

	public void finish() {
		Log.d("AppCCloud", "finish " + apis);
	}
}
