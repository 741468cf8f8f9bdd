/*
 * Each test starts AppActivity from the package's launch intent through Robolectric. It then calls
 * the activity's static entry points or plays lifecycle and callback steps, and checks two things:
 * the views in the content frame and the log lines the ad, analytics and games classes write. The
 * content frame holds the game view's wrapper at child 0, the AdMob banner at child 1 and the
 * match-app image at child 2. Static state in AppCCloudActivity and AppCCloudPlugin is reset
 * before each start, so each test begins with a fresh helper, cut-in and log.
 */
package net.dravivan.cloud.plugin.c2dx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.common.ConnectionResult;

import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.GameHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The jobs that native code and the system hand to the activity, on AppActivity as the
 * manifest's launcher starts it, on a 1080x1920 screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppActivityTest {

	private Intent launch;
	private ActivityController<AppActivity> controller;
	private AppActivity activity;
	private FrameLayout content;

	@Before
	public void startFromLauncher() {
		// The helper and the plugin's cut-in are static and would outlive the last test's activity.
		AppCCloudActivity.mHelper = null;
		// Clears the cut-in so initCutin starts a new one for this test's activity, and drops the
		// old banner view.
		AppCCloudPlugin.finish();
		// Earlier lines would otherwise be counted by the exact-list asserts below.
		ShadowLog.clear();
		launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("jp.rallerex.nekocatch");
		// setup() runs create, start, post-create, resume and visible, so the activity is resumed
		// and signed in here.
		controller = Robolectric.buildActivity(AppActivity.class, launch).setup();
		activity = controller.get();
		content = activity.findViewById(android.R.id.content);
	}

	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	private View banner() {
		return content.getChildAt(1);
	}

	@Test
	public void startShowsGameViewWithBannerAtBottomOfGameArea() {
		assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
		assertSame(activity, AppCCloudActivity.getContext());
		assertSame(activity.mGLView, ((FrameLayout) content.getChildAt(0)).getChildAt(0));
		assertEquals(List.of("EGL config 5,6,5,0,16,8"), logs("Cocos2dxGLSurfaceView"));
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner().getLayoutParams();
		// At xxhdpi one dp is 3 px: the 360 dp width gives 1080, and 150 px is 50 dp.
		assertEquals(1080, params.width);
		assertEquals(150, params.bottomMargin);
		assertEquals(Color.BLACK, ((ColorDrawable) banner().getBackground()).getColor());
		assertTrue(logs("AppCCloud").contains("start [PUSH] AppActivity"));
		assertTrue(logs("UnityAds").contains("init YOUR_UNITY_ADS_GAME_ID AppActivity AppActivity"));
		// Connect on start succeeded during setup; after stop the client is disconnected, so it
		// then reads 0.
		assertEquals(1, AppCCloudActivity.signedincheck());
		controller.pause().stop().destroy();
		// One load at start, then one line for each lifecycle step the banner follows.
		assertEquals(List.of("loadAd SMART_BANNER YOUR_ADMOB_BANNER_UNIT_ID", "resume", "pause", "destroy"),
				logs("AdView"));
		assertEquals(0, AppCCloudActivity.signedincheck());
	}

	@Test
	public void nativeCodeShowsHidesAndReloadsBanner() {
		AppCCloudActivity.hideAdmobJNI();
		assertEquals(View.INVISIBLE, banner().getVisibility());
		AppCCloudActivity.showAdmobJNI();
		assertEquals(View.VISIBLE, banner().getVisibility());
		AppCCloudActivity.goneAdmobJNI();
		assertEquals(View.GONE, banner().getVisibility());
		// 0 hides as INVISIBLE (not GONE), and 2 shows.
		AppCCloudActivity.setAdmobVisibleJNI(0);
		assertEquals(View.INVISIBLE, banner().getVisibility());
		AppCCloudActivity.setAdmobVisibleJNI(2);
		assertEquals(View.VISIBLE, banner().getVisibility());
		AppCCloudActivity.setVisibleAdmobJNI(false);
		assertEquals(View.INVISIBLE, banner().getVisibility());
		AppCCloudActivity.setVisibleAdmobJNI(true);
		assertEquals(View.VISIBLE, banner().getVisibility());
		AppCCloudActivity.setAdmobVisibilityJNI("hide");
		assertEquals(View.INVISIBLE, banner().getVisibility());
		// A distinct String object, so this passes only if the value is compared by content, not
		// by reference.
		AppCCloudActivity.setAdmobVisibilityJNI(new String("show"));
		assertEquals(View.VISIBLE, banner().getVisibility());
		AppCCloudActivity.loadAdmobJNI();
		// Two loads: one from startup and one from loadAdmobJNI.
		assertEquals(2, logs("AdView").stream().filter(line -> line.startsWith("loadAd")).count());
	}

	@Test
	public void interstitialIsShownOnceLoaded() {
		AppCCloudActivity.launchInterstitial();
		// The interstitial reports itself loaded at once, so the load is followed directly by the
		// show.
		assertEquals(List.of("loadAd YOUR_ADMOB_INTERSTITIAL_UNIT_ID", "show YOUR_ADMOB_INTERSTITIAL_UNIT_ID"),
				logs("InterstitialAd"));
	}

	@Test
	public void gameFeatIsActivatedOnCreateAndStartAndShown() {
		AppCCloudActivity.showGameFeatJNI();
		// activateGF ran twice before show: once with all-false arguments and once with all-true
		// ones.
		assertEquals(List.of("activateGF false,false,false", "activateGF true,true,true", "show"),
				logs("GameFeatAppController"));
	}

	@Test
	public void unityAdsFlagFollowsTheVideo() {
		// 111 is the value before any video; ShowAd sets 0, and a completion sets 1 when its flag
		// is true and 2 when it is false.
		assertEquals(111, AppCCloudActivity.GetUnityAdsFlag());
		AppCCloudActivity.ShowAd();
		assertEquals(0, AppCCloudActivity.GetUnityAdsFlag());
		assertTrue(logs("UnityAds").contains("show"));
		activity.onVideoCompleted("reward", true);
		assertEquals(1, AppCCloudActivity.GetUnityAdsFlag());
		activity.onVideoCompleted("reward", false);
		assertEquals(2, AppCCloudActivity.GetUnityAdsFlag());
	}

	@Test
	public void matchAppBannerShowsOnceAndCutInFollowsTheActivity() {
		ImageView matchApp = (ImageView) content.getChildAt(2);
		Bitmap first = ((BitmapDrawable) matchApp.getDrawable()).getBitmap();
		assertEquals(Color.DKGRAY, first.getPixel(0, 0));
		controller.pause().resume();
		// Still three children after pause and resume: the same image view is kept and only its
		// bitmap is replaced.
		assertEquals(3, content.getChildCount());
		assertNotSame(first, ((BitmapDrawable) matchApp.getDrawable()).getBitmap());
		activity.onConfigurationChanged(activity.getResources().getConfiguration());
		// One match-app request during setup, one on the second resume and one on the
		// configuration change.
		assertEquals(3, logs("AppCMatchApp").size());
		activity.finish();
		// Finishing the activity finishes the cut-in, while the PUSH start from launch has no
		// finish line.
		assertEquals(List.of("start [PUSH] AppActivity", "start [CUTIN] AppActivity", "finish [CUTIN]"),
				logs("AppCCloud"));
	}

	@Test
	public void shareSendsTheText() {
		AppCCloudActivity.sharesend("I caught 12 cats");
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("text/plain", sent.getType());
		assertEquals("I caught 12 cats", sent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void openURLViewsThePage() {
		AppCCloudActivity.openURL("https://example.com/cats");
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.com/cats", view.getDataString());
	}

	@Test
	public void backKeySetsTheFlagAndOtherKeysClearIt() {
		// A back-key down sets the flag and any other key clears it; the nend interstitial is
		// shown only on the back key's up event, which also sets the flag.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(AppCCloudActivity.isBackKeySelected());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertFalse(AppCCloudActivity.isBackKeySelected());
		assertTrue(logs("NendInterstitialModule").isEmpty());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(AppCCloudActivity.isBackKeySelected());
		assertEquals(List.of("showNADInterstitialViewFromBackKey"), logs("NendInterstitialModule"));
	}

	@Test
	public void sendScreenSendsAScreenViewThroughTheApplicationTracker() {
		AppCCloudActivity.sendScreen("Title");
		// The line carries the tracking id, the screen name set by sendScreen and the appview hit.
		assertEquals(List.of("YOUR_ANALYTICS_TRACKING_ID screen Title hit {hitType=appview}"), logs("Tracker"));
	}

	@Test
	public void signOutHoldsOverRestartUntilSignIn() {
		assertEquals(1, AppCCloudActivity.signedincheck());
		AppCCloudActivity.signout();
		assertEquals(0, AppCCloudActivity.signedincheck());
		// 1 while signed out, against 0 when signed in as in the leaderboard test.
		assertEquals(1, AppCCloudActivity.dispLeaderboard());
		controller.pause().stop().start().resume();
		// signout turned connect-on-start off, so the restart does not sign in again.
		assertEquals(0, AppCCloudActivity.signedincheck());
		AppCCloudActivity.signin();
		// signin turns connect-on-start back on and connects.
		assertEquals(1, AppCCloudActivity.signedincheck());
		activity.reconnectClient();
		assertEquals(1, AppCCloudActivity.signedincheck());
		Bundle hint = new Bundle();
		hint.putString("invitation", "inv-1");
		// Called directly to deliver a hint carrying an invitation id.
		AppCCloudActivity.mHelper.onConnected(hint);
		assertEquals("inv-1", activity.getInvitationId());
		activity.showAlert("Signed in");
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals("Signed in", shadowOf(alert).getMessage());
	}

	@Test
	public void leaderboardOpensAndTakesScoresOnlyWhileSignedIn() {
		assertEquals(0, AppCCloudActivity.dispLeaderboard());
		var shown = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(1, shown.requestCode);
		assertEquals("YOUR_LEADERBOARD_ID", shown.intent.getStringExtra("leaderboardId"));
		AppCCloudActivity.updateScore(120);
		assertEquals(120, AppCCloudActivity.getMyScore());
		AppCCloudActivity.signout();
		AppCCloudActivity.updateScore(130);
		// Only the signed-in steps logged; 2 is TIME_SPAN_ALL_TIME. The 130 sent after signing out
		// leaves no line.
		assertEquals(List.of("submitScore YOUR_LEADERBOARD_ID 120", "loadCurrentPlayerLeaderboardScore YOUR_LEADERBOARD_ID 2 0"),
				logs("Leaderboards"));
	}

	@Test
	public void achievementsFollowTheirGroupsOnlyWhileSignedIn() {
		AppCCloudActivity.showAchievement();
		// The achievements screen is started for result with request code 0, where the leaderboard
		// uses 1.
		assertEquals(0, shadowOf(activity).getNextStartedActivityForResult().requestCode);
		AppCCloudActivity.addAchievement(2, 350);
		assertEquals(List.of("unlock YOUR_ACHIEVEMENT_100_POINT_ID", "unlock YOUR_ACHIEVEMENT_200_POINT_ID",
				"unlock YOUR_ACHIEVEMENT_300_POINT_ID"), logs("Achievements"));
		AppCCloudActivity.addAchievement(0, 0);
		AppCCloudActivity.addAchievement(1, 3);
		AppCCloudActivity.addAchievement(3, 1000);
		AppCCloudActivity.addAchievement(4, 1);
		List<String> lines = logs("Achievements");
		// In call order: 3 unlocks for group 2 at 350, 1 for group 0, 8 for group 1, 6 for group 3
		// and 1 for group 4, making 19.
		assertEquals(3 + 1 + 8 + 6 + 1, lines.size());
		assertTrue(lines.containsAll(List.of("unlock YOUR_ACHIEVEMENT_TUTORIAL_ID", "increment YOUR_ACHIEVEMENT_500_PLAY_ID 3",
				"unlock YOUR_ACHIEVEMENT_1000_COMBO_ID", "increment YOUR_ACHIEVEMENT_SHARE_ID 1")));
		AppCCloudActivity.signout();
		AppCCloudActivity.addAchievement(0, 0);
		// Still 19: while signed out, addAchievement logs nothing.
		assertEquals(19, logs("Achievements").size());
	}

	@Test
	public void failedSignInWithoutResolutionKeepsTheReason() {
		final boolean[] failed = { false };
		// The helper's client already exists, so setup only swaps in this listener.
		AppCCloudActivity.mHelper.setup(new GameHelper.GameHelperListener() {
			@Override
			public void onSignInFailed() {
				failed[0] = true;
			}

			@Override
			public void onSignInSucceeded() {
			}
		});
		assertFalse(activity.hasSignInError());
		// No resolution and no user-started sign-in, so the helper gives up at once with error
		// code 4.
		AppCCloudActivity.mHelper.onConnectionFailed(new ConnectionResult(4, null));
		assertTrue(failed[0]);
		assertTrue(activity.hasSignInError());
		assertTrue(activity.getSignInError().toString().contains("serviceErrorCode:4"));
	}

	@Test
	public void cancelledSignInScreenLeavesTheUserSignedOut() {
		// Stopping disconnects the client. The cancelled screen then turns connect-on-start off,
		// so start leaves it disconnected.
		controller.pause().stop();
		activity.onActivityResult(GameHelper.RC_RESOLVE, Activity.RESULT_CANCELED, null);
		controller.start();
		assertEquals(0, AppCCloudActivity.signedincheck());
	}
}
