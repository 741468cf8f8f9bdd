/*
 * The start: runs the app under Robolectric, the Android host here. It starts the launcher
 * activity on a 1080x1920 screen to resumed, prints the content view tree and the stand-ins' log
 * lines, then pauses, stops and destroys it. Run with: mvn -q test -Dtest=Launch
 */
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Launch {

	private static final String STAND_INS = "Cocos2dxGLSurfaceView|AdView|InterstitialAd|GoogleAnalytics|Tracker"
			+ "|GoogleApiClient|Games|Leaderboards|Achievements|UnityAds|GameFeatAppController"
			+ "|NendInterstitialModule|AppCCloud|AppCMatchApp";

	@Test
	public void start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("jp.rallerex.nekocatch");
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, launch).setup();
		print(controller.get().findViewById(android.R.id.content), "");
		controller.pause().stop().destroy();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.tag.matches(STAND_INS)) {
				System.out.println(item.tag + ": " + item.msg);
			}
		}
	}

	private static void print(View view, String indent) {
		String[] visibility = { "VISIBLE", "INVISIBLE", "GONE" };
		System.out.println(indent + view.getClass().getSimpleName() + " " + visibility[view.getVisibility() / 4]
				+ " at " + view.getLeft() + "," + view.getTop() + " size " + view.getWidth() + "x" + view.getHeight());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
