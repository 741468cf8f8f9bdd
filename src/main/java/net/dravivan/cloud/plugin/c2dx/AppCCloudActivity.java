/*
 * Hosts the Cocos2d-x game activity and exposes static entry points that the game side calls to
 * drive ads, sign-in, leaderboards, achievements, sharing and analytics. onCreate wires everything
 * together: it stores the instance in the static me and sContext fields, builds the shared
 * GameHelper, adds a bottom-anchored banner, prepares an interstitial and starts the cloud push
 * client. Most static methods then reach the activity through me, mHelper or adView, so they need
 * onCreate to have run first. Lifecycle overrides forward to GameHelper, the banner and
 * AppCCloudPlugin, and Unity Ads callbacks record progress in UnityAdsFlag for the game side to
 * poll.
 */
package net.dravivan.cloud.plugin.c2dx;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;
import jp.rallerex.nekocatch.R;

import net.dravivan.cloud.sdk.AppCCloud;
import net.dravivan.cloud.sdk.AppCMatchApp;
import net.nend.NendModule.NendInterstitialModule;

import org.cocos2dx.cpp.AnalyticsApplication;
import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.GameHelper;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppCCloudActivity extends
	Cocos2dxActivity implements IUnityAdsListener,AppCMatchApp.OnAppCMatchAppListener, GameHelper.GameHelperListener {

    private static final String LOG_TAG = "interstitial";
    static final String TAG = "AppActivity";
    /**
     * Keeps the cloud client that onCreate starts with the push API enabled.
     */
    private AppCCloud appCCloud;
    public Cocos2dxGLSurfaceView mGLView;
    private final int lp = LayoutParams.WRAP_CONTENT;
    /**
     * Static so the visibility helpers can reach the banner without an instance; it is null until
     * onCreate runs, which is why the lifecycle methods check it.
     */
    private static AdView adView;

	/**
	 * Created in onCreate; launchInterstitial attaches a listener and loads it on demand.
	 */
	static InterstitialAd interstitial;
	
	/**
	 * Set to the most recently created activity in onCreate; the static helpers that dereference
	 * it throw a NullPointerException if called before then.
	 */
	public static AppCCloudActivity me = null;
    
	static GameFeatAppController gfAppController;
	
	
	/**
	 * Bit flags for the clients GameHelper should request, combined with OR; CLIENT_ALL (15) sets
	 * the four lowest bits.
	 */
	public static final int CLIENT_GAMES = 1;
    public static final int CLIENT_PLUS = 2;
    public static final int CLIENT_APPSTATE = 4;
    public static final int CLIENT_ALL = 15;
		
	/**
	 * Read only when getGameHelper first builds the helper, so changing it afterwards does not
	 * affect an existing helper.
	 */
	protected int mRequestedClients = CLIENT_GAMES;
    protected boolean mDebugLog = false;
    /**
     * Static, so one helper is shared by every instance of this activity for as long as the
     * process lives.
     */
    public static GameHelper mHelper;

    protected AppCCloudActivity() {
    }

    /**
     * Lets a subclass choose the client bit flags before onCreate builds the helper.
     */
    protected AppCCloudActivity(int requestedClients) {
        setRequestedClients(requestedClients);
    }
	
    protected void setRequestedClients(int requestedClients) {
        mRequestedClients = requestedClients;
    }
    
	/**
	 * Builds the helper lazily on the first call, using mRequestedClients and the current debug
	 * setting; later calls return the same instance.
	 */
	public GameHelper getGameHelper() {
        if (mHelper == null) {
            mHelper = new GameHelper(this, mRequestedClients);
            mHelper.enableDebugLog(mDebugLog);
        }
        return mHelper;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        

        // Publishes this instance before anything else so the static entry points can reach it.
        me = this;
        sContext = this;
        // Starts each new activity with the back key flag cleared.
        AppCCloudActivity.setBackKeySelected(false);
        
        // Activated here with all three options off; onStart activates it again with all three on.
        gfAppController = new GameFeatAppController();
        gfAppController.activateGF(this, false, false, false);
        
        
        
        AppCCloudPlugin.setActivity(this);
    	// Ensures the shared helper exists, then binds it to this activity, so setup always
    	// precedes the mHelper.onStart call made in onStart.
    	if (mHelper == null) { getGameHelper(); }
    	mHelper.setup(this);
      
   	 	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
   	 	// Below API 13 these sizes come through reflection, and a failed lookup gives negative
   	 	// values that flow into the layout below.
   	 	int deviceWidth = getDisplaySize(getWindowManager().getDefaultDisplay()).x;
   	 	int deviceHeight = getDisplaySize(getWindowManager().getDefaultDisplay()).y;
   	 	
   	 	// The banner spans the full device width and wraps its own height.
   	 	FrameLayout.LayoutParams layoutParams =
   	         new FrameLayout.LayoutParams(deviceWidth, LayoutParams.WRAP_CONTENT);
   	 	
   	 	layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

   	     adView = new AdView(this);
   	     adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
   	     adView.setAdSize(AdSize.SMART_BANNER);
   	     adView.setBackgroundColor(Color.BLACK);
   	 	
   	 	// Worked example for the margin below: a 1080x1920 screen scales the game by 1080 / 640 =
   	 	// 1.6875 to 1620 pixels high, leaving (1920 - 1620) / 2 = 150. Because gameWidth is a
   	 	// double, deviceWidth / gameWidth is not integer division. A 1536x2048 screen scales to
   	 	// 2304 high and gives a margin of -128.
   	 	double gameWidth = 640.0;
   	 	double gameHeight = 960.0;
  	  	 	
   	 	// Lift the banner to the bottom edge of the scaled 640x960 game area
   	 	layoutParams.bottomMargin = (int)((deviceHeight - gameHeight * (deviceWidth / gameWidth)) / 2);
   	 	
   	     // Added as extra content over the GL view, so the banner floats above the game.
   	     addContentView(adView, layoutParams);
   	     AdRequest adRequest = new AdRequest.Builder().build();
   	     adView.loadAd(adRequest);
        
        
        // Only created and configured here; loading waits until launchInterstitial is called.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");

        appCCloud = new AppCCloud(this).on(AppCCloud.API.PUSH).start();
        
    	UnityAds.setDebugMode(false);
    	UnityAds.setTestMode(false);
    	
    	// Resets the poll value to its initial state for a fresh activity.
    	UnityAdsFlag = 111;

	}

	/**
	 * Runs on the UI thread through sContext, which must be an AppActivity or the cast throws
	 * ClassCastException. Each call replaces the listener and starts a new load, and the ad is
	 * shown as soon as that load finishes; a failed load does nothing.
	 */
	public static void launchInterstitial() {
		AppActivity activity = (AppActivity) sContext;
		activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
            	interstitial.setAdListener(new AdListener() {
            		@Override
            		public void onAdLoaded() {
            			if (interstitial.isLoaded()) {
            				interstitial.show();
            			}
            		}

            		@Override
            		public void onAdFailedToLoad(int errorCode) {
            		}
            	});
            	AdRequest interRequest = new AdRequest.Builder().build();
            	interstitial.loadAd(interRequest);
            }
        });
	}

	/**
	 * Maps the ad request error codes 0 to 3 to readable text; any other code yields an empty
	 * string.
	 */
	private static String getErrorReason(int errorCode) {
		String errorReason = "";
		switch (errorCode) {
		case 0:
			errorReason = "Internal error";
			break;
		case 1:
			errorReason = "Invalid request";
			break;
		case 2:
			errorReason = "Network Error";
			break;
		case 3:
			errorReason = "No fill";
			break;
		}
		return errorReason;
	}

   
	/**
	 * Set alongside me in onCreate; getContext and launchInterstitial read it.
	 */
	public static Context sContext = null;	
	
    @Override
    public void onStart() {
    	super.onStart();
    	
    	// Activates the controller again on each start, this time with all three options on; this
    	// relies on me and gfAppController from onCreate.
    	gfAppController.activateGF(me, true, true, true);
    	
    	// Lets the helper connect; it is paired with mHelper.onStop in onStop.
    	mHelper.onStart(this);
    	
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
	      mHelper.onStop();
	  }
    
    /**
     * There is no reaction to the sign-in outcome here; state is read on demand through
     * isSignedIn.
     */
    @Override
    public void onSignInFailed() {
    
    }

    @Override
    public void onSignInSucceeded() {
    
    }
    
    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        // Forwarded so the helper sees the results of activities it started, such as a sign-in
        // resolution.
        super.onActivityResult(requestCode, responseCode, intent);
        mHelper.onActivityResult(requestCode, responseCode, intent);
    }

    /**
     * This and the following protected methods delegate to the shared helper and need it built in
     * onCreate.
     */
    protected GoogleApiClient getApiClient() {
        return mHelper.getApiClient();
    }

    protected boolean isSignedIn() {
        return mHelper.isSignedIn();
    }

    protected void beginUserInitiatedSignIn() {
        mHelper.beginUserInitiatedSignIn();
    }

    protected void signOut() {
        mHelper.signOut();
    }

    protected void showAlert(String message) {
        mHelper.makeSimpleDialog(message).show();
    }

    protected void showAlert(String title, String message) {
        mHelper.makeSimpleDialog(title, message).show();
    }

    /**
     * Stores the setting for a helper built later and applies it at once to an existing helper.
     */
    protected void enableDebugLog(boolean enabled) {
        mDebugLog = enabled;
        if (mHelper != null) {
            mHelper.enableDebugLog(enabled);
        }
    }

    /**
     * The tag argument is ignored.
     */
    @Deprecated
    protected void enableDebugLog(boolean enabled, String tag) {
        enableDebugLog(enabled);
    }

    protected String getInvitationId() {
        return mHelper.getInvitationId();
    }

    protected void reconnectClient() {
        mHelper.reconnectClient();
    }

    protected boolean hasSignInError() {
        return mHelper.hasSignInError();
    }

    protected GameHelper.SignInFailureReason getSignInError() {
        return mHelper.getSignInError();
    }

    /**
     * Starts a plain-text ACTION_SEND so the user picks an app to share the text with; it goes
     * through me, so onCreate must have run.
     */
    public static void sharesend(String $msg)
    {
    	
    	Intent intent = new Intent();
    	intent.setAction(Intent.ACTION_SEND);
    	intent.setType("text/plain");
    	intent.putExtra(Intent.EXTRA_TEXT, $msg);
    	me.startActivity(intent);
    }
 
    
   /**
    * Returns 1 when signed in, else 0.
    */
   public static int signedincheck()
    {
    	int rr = 0;
    	if(me.isSignedIn())
    	{
    		rr = 1;
    	}
    	return rr;
    }
    public static void signin()
    {
    	mHelper.beginUserInitiatedSignIn();
    }
    public static void signout()
    {
    	mHelper.signOut();
    }
    /**
     * Returns 0 when the leaderboard screen is launched with request code 1, and 1 when not signed
     * in, the reverse of signedincheck's convention.
     */
    public static int dispLeaderboard()
     {
    	int rr = 0;
    	if(me.isSignedIn())
    	{
	           me.startActivityForResult(
	            Games.Leaderboards.getLeaderboardIntent(me.getApiClient(),
	                    "YOUR_LEADERBOARD_ID"), 1);
    	}
    	else{
    		rr = 1;    	
        }
    	return rr;
    }

    /**
     * Submits only while signed in; otherwise the score is dropped without notice.
     */
    public static void updateScore(int myScore)
    {
    	if(me.isSignedIn()){
    		Games.Leaderboards.submitScore(me.getApiClient(),"YOUR_LEADERBOARD_ID", myScore);
    	}
    }

    /**
     * Blocks the calling thread on await until the current player's all-time score loads. The
     * value 0 in rr is passed as the leaderboard collection argument. Returns the raw score cast
     * to int, or 0 when signed out or when no score exists.
     */
    public static int getMyScore()
    {
    	int rr = 0;
    	if(me.isSignedIn()){
    		LeaderboardScore score = Games.Leaderboards.loadCurrentPlayerLeaderboardScore(me.getApiClient(),"YOUR_LEADERBOARD_ID", LeaderboardVariant.TIME_SPAN_ALL_TIME, rr).await().getScore();
    		if(score != null) rr = (int)score.getRawScore();
    	}
    	return rr;
    }
    
    
    /**
     * Request code 0; the result returns through onActivityResult to the helper.
     */
    public static void showAchievement()
    {
    	if(me.isSignedIn())
    	{
    		me.startActivityForResult(Games.Achievements.getAchievementsIntent(me.getApiClient()), 0);
    		
    	}
    }
    
    /**
     * id picks the achievement group, and score is either an increment amount or a threshold
     * value; nothing happens when signed out or for an id outside 0 to 4.
     */
    public static void addAchievement(int id,int score)
    {
    	if(me.isSignedIn())
    	{
    		switch (id) {
			case 0:
				Games.Achievements.unlock(me.getApiClient(),me.getString(R.string.achievement_tutorial));
				break;
			// Adds score to all eight play-count achievements at once, so each progresses by the
			// same step.
			case 1:
				Games.Achievements.increment(me.getApiClient(),me.getString(R.string.achievement_10_play), score);
				Games.Achievements.increment(me.getApiClient(),me.getString(R.string.achievement_30_play), score);
				Games.Achievements.increment(me.getApiClient(),me.getString(R.string.achievement_50_play), score);
				Games.Achievements.increment(me.getApiClient(),me.getString(R.string.achievement_100_play), score);
				Games.Achievements.increment(me.getApiClient(),me.getString(R.string.achievement_200_play), score);
				Games.Achievements.increment(me.getApiClient(),me.getString(R.string.achievement_300_play), score);
				Games.Achievements.increment(me.getApiClient(),me.getString(R.string.achievement_400_play), score);
				Games.Achievements.increment(me.getApiClient(),me.getString(R.string.achievement_500_play), score);
				
				
				break;
			// Thresholds are checked independently, so a score of 350 unlocks the 100, 200 and 300
			// point achievements in one call.
			case 2:
				if (score >= 100) {
					Games.Achievements.unlock(me.getApiClient(),me.getString(R.string.achievement_100_point));
				}
				if (score >= 200) {
					Games.Achievements.unlock(me.getApiClient(),me.getString(R.string.achievement_200_point));
				}
				if (score >= 300) {
					Games.Achievements.unlock(me.getApiClient(),me.getString(R.string.achievement_300_point));
				}
				if (score >= 400) {
					Games.Achievements.unlock(me.getApiClient(),me.getString(R.string.achievement_400_point));
				}
				if (score >= 500) {
					Games.Achievements.unlock(me.getApiClient(),me.getString(R.string.achievement_500_point));
				}
				if (score >= 1000) {
					Games.Achievements.unlock(me.getApiClient(),me.getString(R.string.achievement_1000_point));
				}
				break;
			// Same cumulative thresholds for combos: a value of 1000 unlocks all six.
			case 3:
				if (score >= 100) {
					Games.Achievements.unlock(me.getApiClient(),me.getString(R.string.achievement_100_combo));
				}
				if (score >= 200) {
					Games.Achievements.unlock(me.getApiClient(),me.getString(R.string.achievement_200_combo));
				}
				if (score >= 300) {
					Games.Achievements.unlock(me.getApiClient(),me.getString(R.string.achievement_300_combo));
				}
				if (score >= 400) {
					Games.Achievements.unlock(me.getApiClient(),me.getString(R.string.achievement_400_combo));
				}
				if (score >= 500) {
					Games.Achievements.unlock(me.getApiClient(),me.getString(R.string.achievement_500_combo));
				}
				if (score >= 1000) {
					Games.Achievements.unlock(me.getApiClient(),me.getString(R.string.achievement_1000_combo));
				}
				
				
				break;
			case 4:
				Games.Achievements.increment(me.getApiClient(),me.getString(R.string.achievement_share), score);
				
				break;
			}
    		
    	}
    }
    
    /**
     * Relies on gfAppController and me from onCreate.
     */
    public static void showGameFeatJNI() 
    {
    	
    	
    	gfAppController.show(me);
    	
    	
   }
    
	 public static Context getContext() {
	    	
	        return AppCCloudActivity.sContext;
	    	
	    	

	    }
	 
	 /**
	  * Public static state that dispatchKeyEvent updates on every key event.
	  */
	 public static boolean backKeySelected;
	 
	 /**
	  * Sets the flag on both press and release of back and clears it for any other key or action;
	  * releasing back also triggers the Nend interstitial. The event still goes to super
	  * afterwards, so normal back handling runs too.
	  */
	 @Override
		public boolean dispatchKeyEvent(KeyEvent event) {

			if(event.getAction() == KeyEvent.ACTION_DOWN) {
				if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
					AppCCloudActivity.setBackKeySelected(true);
				}
				else {
					AppCCloudActivity.setBackKeySelected(false);
				}
			}
			else if(event.getAction() == KeyEvent.ACTION_UP) {
				if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
					AppCCloudActivity.setBackKeySelected(true);
					NendInterstitialModule.showNADInterstitialViewFromBackKey();//for nend
				}
				else {
					AppCCloudActivity.setBackKeySelected(false);
				}
			}
			else {
				AppCCloudActivity.setBackKeySelected(false);
			}

			return super.dispatchKeyEvent(event);
		}
	 
		public static boolean isBackKeySelected() {

			return backKeySelected;

		}

		public static void setBackKeySelected(boolean backKeySelected) {

			AppActivity.backKeySelected = backKeySelected;
			
		}
	
	/**
	 * Hands the URL to whatever app handles ACTION_VIEW; if no app can view it, startActivity
	 * throws ActivityNotFoundException.
	 */
	public static void openURL(String url){
		Intent i = new Intent(Intent.ACTION_VIEW); 
		i.setData(Uri.parse(url));
		me.startActivity(i);
	}


	/**
	 * The plugin is told only after the framework has applied the new configuration.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    AppCCloudPlugin.configurationChanged();
	}
	/**
	 * Plugin cleanup runs after the activity is marked as finishing.
	 */
	@Override
	public void finish() {
	    super.finish();
	    AppCCloudPlugin.finish();
	}
	/**
	 * Resumes the banner, refreshes the plugin's cutin and match-app content, then registers this
	 * activity with Unity Ads again; init runs on every resume with the game ID and me as the
	 * listener.
	 */
	@Override
	protected void onResume() {
	    super.onResume();
	    if(adView != null){
	      adView.resume();
	    }
	    AppCCloudPlugin.initCutin();
	    AppCCloudPlugin.refreshMatchApp();
	    
	    UnityAds.changeActivity(this);
		UnityAds.setListener(this);
		UnityAds.init(me, "YOUR_UNITY_ADS_GAME_ID", me);
		UnityAds.setListener(me);
		
	}
	/**
	 * The banner is paused before super.onPause, the reverse of the order in onResume.
	 */
	@Override
	protected void onPause() {
	    if(adView != null){
	      adView.pause();
	    }
	    super.onPause();
	}
	/**
	 * Only the banner bitmap is used; title, comment, market and icon are ignored.
	 */
	@Override
	public void onMatchAppCreateLayout(String title, String comment,
	    String market, Bitmap smallIcon, Bitmap banner) {
	    AppCCloudPlugin.setMatchAppBannerView(banner);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		// Requests 5-6-5 colour with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		mGLView = new Cocos2dxGLSurfaceView(this);
        mGLView.setEGLConfigChooser(5,6,5 , 0, 16, 8);
		return mGLView;
	       
	}
	
	@Override
	protected void onDestroy() {
	    // The banner is destroyed before super.onDestroy.
	    if(adView != null){
	      adView.destroy();
	    }
	    super.onDestroy();
	}
	
	/**
	 * Each banner helper posts to the UI thread because view changes must happen there; they read
	 * the static adView, so onCreate must have run.
	 */
	static void showAdmobJNI() 
    {
		AppCCloudActivity.me.runOnUiThread(new Runnable() 
        {
            @Override
            public void run()
            {	
				AppCCloudActivity.adView.setVisibility(View.VISIBLE);
            } 
        });
	    
	}
	
	static void loadAdmobJNI() 
    {
		AppCCloudActivity.me.runOnUiThread(new Runnable() 
        {
            @Override
            public void run()
            {	
            	AdRequest adRequest = new AdRequest.Builder().build();
            	AppCCloudActivity.adView.loadAd(adRequest);
            } 
        });
	    
	}
	
	static void hideAdmobJNI() 
    {
		AppCCloudActivity.me.runOnUiThread(new Runnable() 
        {
            @Override
            public void run()
            {	
				AppCCloudActivity.adView.setVisibility(View.INVISIBLE);	
            } 
        });
	    
	}
	

	/**
	 * GONE removes the banner from layout, while INVISIBLE keeps its space.
	 */
	static void goneAdmobJNI() 
    {
		AppCCloudActivity.me.runOnUiThread(new Runnable() 
        {
            @Override
            public void run()
            {	
				AppCCloudActivity.adView.setVisibility(View.GONE);	
            } 
        });
	    
	}

	// For JNI: control Visibility of admob
	static void setAdmobVisibleJNI( final int number) {
		// Only 0 hides the banner; any other number, including a negative one, shows it.
		AppCCloudActivity.me.runOnUiThread(new Runnable() 
        {
            @Override
            public void run()
            {
				if (number == 0) {
					AppCCloudActivity.adView.setVisibility(View.INVISIBLE);
				} else {
					AppCCloudActivity.adView.setVisibility(View.VISIBLE);
				}
            } 
        });
	}
	
	static void setVisibleAdmobJNI( final boolean visible) {
		AppCCloudActivity.me.runOnUiThread(new Runnable() 
        {
            @Override
            public void run()
            {	
                if(visible) {
                    AppCCloudActivity.adView.setVisibility(View.VISIBLE);
                }
                else {
                    AppCCloudActivity.adView.setVisibility(View.INVISIBLE);
                }
            } 
        });
	}
	
	/**
	 * Only the exact text show makes the banner visible and any other string hides it; name must
	 * not be null, since equals is called on it first.
	 */
	static void setAdmobVisibilityJNI( final String name) {
		AppCCloudActivity.me.runOnUiThread(new Runnable() 
        {
            @Override
            public void run()
            {	
                if(name.equals("show") || name == "show") {
                    AppCCloudActivity.adView.setVisibility(View.VISIBLE);
                }
                else {
                    AppCCloudActivity.adView.setVisibility(View.INVISIBLE);
                }
            } 
        });
	}

    /**
     * Requires the application object to be an AnalyticsApplication, or the cast throws. Each call
     * sets the tracker's screen name, which stays set for later hits, and sends one screen view
     * hit.
     */
    public static void sendScreen(String screenName) {
		Tracker t = ((AnalyticsApplication) Cocos2dxActivity.getContext().getApplicationContext()).getTracker();
		t.setScreenName(screenName);
		t.send(new HitBuilders.AppViewBuilder().build());
		
	}
    /**
     * @param d Display object
     * @return Display Size(Point class or xy(minus value): get Errors)
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private Point getDisplaySize(android.view.Display d) {
    	Point point = null;
    	// API 13 and later fill the point through getSize. Older levels call getWidth and
    	// getHeight by reflection, and each reflection failure maps to its own negative pair from
    	// -1 to -4, so callers can tell which step failed.
    	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
    		point = new Point(0, 0);
        	d.getSize(point);
    	} else {
    		try {
				final Method getWidth = Display.class.getMethod("getWidth");
				final Method getHeight = Display.class.getMethod("getHeight");
	    		point = new Point(
	    				(Integer) getWidth.invoke(d, (Object[])null),
	    				(Integer) getHeight.invoke(d, (Object[])null)
	    				);
			} catch (NoSuchMethodException e) { point = new Point(-1, -1);
			} catch (IllegalArgumentException e) { point = new Point(-2, -2);
			} catch (IllegalAccessException e) { point = new Point(-3, -3);
			} catch (InvocationTargetException e) { point = new Point(-4, -4);
			}
    	}
        return point;
    }
	/**
	 * These Unity Ads callbacks take no action; only onVideoCompleted changes state.
	 */
	public void onFetchCompleted()
	{

	}

	public void onFetchFailed()
	{
     
	}

	public void onHide()
	{
	
	}
	
	 // 111: not shown yet, 0: showing, 1: video completed, 2: video skipped
	 public static int UnityAdsFlag;
	 
	/**
	 * The string argument is unused; the boolean alone chooses between the completed and skipped
	 * values.
	 */
	public void onVideoCompleted(String str, boolean flag)
	{   
		
		
		if (flag) {

			UnityAdsFlag = 1;
			
		}
		else{
			
			UnityAdsFlag = 2;
			
		}
		
	}

	public void onShow()
	{

	}

	public void onVideoStarted()
	{
		
	}
	/**
	 * Set to the showing value before the show call, so a poll during playback reads 0 until
	 * onVideoCompleted reports.
	 */
	public static void ShowAd() {
		UnityAdsFlag = 0;
		UnityAds.show();
	}
	/**
	 * Poll point for the game side; the value stays at its last state until ShowAd or
	 * onVideoCompleted changes it or a new onCreate resets it.
	 */
	public static int GetUnityAdsFlag() {
		return UnityAdsFlag;
	}
}
