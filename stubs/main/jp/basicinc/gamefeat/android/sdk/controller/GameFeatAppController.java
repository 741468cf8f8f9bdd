/* Stand-in for the GameFeat offer wall: logs its activation and showing. No service is reached. */
package jp.basicinc.gamefeat.android.sdk.controller;

import android.content.Context;
import android.util.Log;

public class GameFeatAppController {

	public void activateGF(Context context, boolean first, boolean second, boolean third) {
		Log.d("GameFeatAppController", "activateGF " + first + "," + second + "," + third);
	}

	public void show(Context context) {
		Log.d("GameFeatAppController", "show");
	}
}
