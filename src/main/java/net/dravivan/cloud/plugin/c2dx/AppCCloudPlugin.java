package net.dravivan.cloud.plugin.c2dx;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;

import net.dravivan.cloud.sdk.AppCCloud;
import net.dravivan.cloud.sdk.AppCMatchApp;

/**
 * AppC Cloud cut-in and match-app ads for the Cocos2d-x activity. The activity hands on its
 * lifecycle here; every call works on the activity last given to setActivity.
 */
public class AppCCloudPlugin {

	private static AppCCloudActivity activity;
	private static AppCCloud cutin;
	private static ImageView bannerView;

	public static void setActivity(AppCCloudActivity a) {
		activity = a;
	}

	/**
	 * Starts the SDK's cut-in once and keeps it until finish.
	 */
	public static void initCutin() {
		if (cutin == null) {
			cutin = new AppCCloud(activity).on(AppCCloud.API.CUTIN).start();
		}
	}

	/**
	 * The SDK answers through the activity's onMatchAppCreateLayout.
	 */
	public static void refreshMatchApp() {
		new AppCMatchApp(activity, activity);
	}

	/**
	 * Adds the banner view to the activity's content once, at the top centre; later calls only
	 * replace its bitmap.
	 */
	public static void setMatchAppBannerView(final Bitmap banner) {
		final AppCCloudActivity a = activity;
		a.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (bannerView == null || bannerView.getContext() != a) {
					bannerView = new ImageView(a);
					a.addContentView(bannerView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
				}
				bannerView.setImageBitmap(banner);
			}
		});
	}

	/**
	 * The match-app ad is asked for again, so that it is laid out for the new configuration.
	 */
	public static void configurationChanged() {
		refreshMatchApp();
	}

	public static void finish() {
		if (cutin != null) {
			cutin.finish();
			cutin = null;
		}
		bannerView = null;
	}
}
