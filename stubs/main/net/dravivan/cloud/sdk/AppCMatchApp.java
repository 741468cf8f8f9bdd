/*
 * Stand-in for AppC Cloud's match-app ad: it delivers at once a blank placeholder ad (two
 * solid-colour bitmaps) to the listener. No service is reached.
 */
package net.dravivan.cloud.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

public class AppCMatchApp {

	public interface OnAppCMatchAppListener {
		void onMatchAppCreateLayout(String title, String comment, String market, Bitmap smallIcon, Bitmap banner);
	}

	public AppCMatchApp(Context context, OnAppCMatchAppListener listener) {
		Log.d("AppCMatchApp", "match app for " + context.getClass().getSimpleName());
		listener.onMatchAppCreateLayout("Match app", "Placeholder ad", "market://details?id=placeholder",
				solid(96, 96, Color.LTGRAY), solid(640, 100, Color.DKGRAY));
	}

	private static Bitmap solid(int width, int height, int color) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}
}
