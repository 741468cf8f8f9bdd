/*
 * Sign-in runs as one loop: setup builds the client once and takes the listener, onStart connects
 * while mConnectOnStart holds, and the client answers through onConnected or onConnectionFailed. A
 * failure during a sign-in the user started, where the result has a resolution, opens the sign-in
 * screen under RC_RESOLVE. The screen's result comes back through onActivityResult, which the
 * activity has to pass on. setup must run before onStart, isSignedIn, onStop and signOut, as they
 * use the client with no null check.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import net.dravivan.cloud.plugin.c2dx.AppCCloudActivity;

/**
 * Google Play Games sign-in for an activity: builds the API client, connects it on start while
 * sign-in on start is on, and keeps the reason of the last failed sign-in.
 */
public class GameHelper implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	public static class SignInFailureReason {
		/**
		 * Stands in the activity-result slot when the failure came straight from the client, as
		 * giveUp is called from onConnectionFailed, so a reason reads e.g. (serviceErrorCode:4,
		 * activityResultCode:-100).
		 */
		public static final int NO_ACTIVITY_RESULT_CODE = -100;
		final int mServiceErrorCode;
		final int mActivityResultCode;

		public SignInFailureReason(int serviceErrorCode, int activityResultCode) {
			mServiceErrorCode = serviceErrorCode;
			mActivityResultCode = activityResultCode;
		}

		@Override
		public String toString() {
			return "SignInFailureReason(serviceErrorCode:" + mServiceErrorCode
					+ ", activityResultCode:" + mActivityResultCode + ")";
		}
	}

	/** Request code of the sign-in screen that a connection failure may resolve through. */
	public static final int RC_RESOLVE = 9001;

	Activity mActivity;
	final int mRequestedClients;
	GoogleApiClient mGoogleApiClient;
	GameHelperListener mListener;
	/**
	 * Starts true, so the first onStart connects; signOut and a cancelled sign-in screen turn it
	 * off, and only beginUserInitiatedSignIn turns it back on.
	 */
	boolean mConnectOnStart = true;
	/**
	 * Only while this is true may a failure open the sign-in screen; connects from onStart leave
	 * it false, so they fail without showing anything.
	 */
	boolean mUserInitiatedSignIn = false;
	/**
	 * Kept so that a sign-in screen ending in neither OK nor cancel can still report the error
	 * code of the failure that opened it.
	 */
	ConnectionResult mConnectionResult;
	SignInFailureReason mSignInFailureReason;
	/**
	 * Set only from a non-null hint, so it outlives later connects whose hint is null.
	 */
	String mInvitationId;
	boolean mDebugLog = false;

	public GameHelper(Activity activity, int requestedClients) {
		mActivity = activity;
		mRequestedClients = requestedClients;
	}

	public void enableDebugLog(boolean enabled) {
		mDebugLog = enabled;
	}

	void debugLog(String message) {
		if (mDebugLog) {
			Log.d("GameHelper", message);
		}
	}

	/**
	 * Builds the client on the first call. Every call takes the listener, as the helper is shared
	 * by each new activity.
	 */
	public void setup(GameHelperListener listener) {
		debugLog("setup");
		mListener = listener;
		// A later call only swaps the listener; the client stays bound to the activity held when
		// it was built.
		if (mGoogleApiClient != null) {
			return;
		}
		GoogleApiClient.Builder builder = new GoogleApiClient.Builder(mActivity, this, this);
		// Games.API is added only when the CLIENT_GAMES bit is set; flags without that bit build a
		// client with no API.
		if ((mRequestedClients & AppCCloudActivity.CLIENT_GAMES) != 0) {
			builder.addApi(Games.API);
		}
		mGoogleApiClient = builder.build();
	}

	public GoogleApiClient getApiClient() {
		return mGoogleApiClient;
	}

	public boolean isSignedIn() {
		return mGoogleApiClient.isConnected();
	}

	public void onStart(Activity activity) {
		// Updated so the sign-in screen opened by a later failure starts from the current
		// activity.
		mActivity = activity;
		debugLog("onStart, connect on start: " + mConnectOnStart);
		if (mConnectOnStart) {
			mGoogleApiClient.connect();
		}
	}

	public void onStop() {
		debugLog("onStop");
		mGoogleApiClient.disconnect();
	}

	public void beginUserInitiatedSignIn() {
		debugLog("beginUserInitiatedSignIn");
		// Already connected: the listener hears success at once and no flag changes.
		if (isSignedIn()) {
			mListener.onSignInSucceeded();
			return;
		}
		// Clearing the old reason makes hasSignInError false for the new attempt.
		mSignInFailureReason = null;
		mConnectOnStart = true;
		mUserInitiatedSignIn = true;
		mGoogleApiClient.connect();
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		debugLog("onConnected");
		mSignInFailureReason = null;
		mUserInitiatedSignIn = false;
		if (connectionHint != null) {
			mInvitationId = connectionHint.getString("invitation");
		}
		mListener.onSignInSucceeded();
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		debugLog("onConnectionFailed: " + result.getErrorCode());
		mConnectionResult = result;
		// A failure with no resolution, or one not started by the user, goes straight to giveUp
		// with no screen.
		if (mUserInitiatedSignIn && result.hasResolution()) {
			result.startResolutionForResult(mActivity, RC_RESOLVE);
			return;
		}
		giveUp(new SignInFailureReason(result.getErrorCode(), SignInFailureReason.NO_ACTIVITY_RESULT_CODE));
	}

	/**
	 * Takes the sign-in screen's result; other request codes are not the helper's.
	 */
	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		if (requestCode != RC_RESOLVE) {
			return;
		}
		debugLog("onActivityResult: " + responseCode);
		if (responseCode == Activity.RESULT_OK) {
			// The user mended the problem, so the helper connects again and the outcome arrives
			// through the callbacks.
			mGoogleApiClient.connect();
		} else if (responseCode == Activity.RESULT_CANCELED) {
			// Cancelling turns off connect-on-start, so the next onStart stays signed out; no
			// failure reason is recorded, so any old one is left as it was.
			mConnectOnStart = false;
			mUserInitiatedSignIn = false;
			mListener.onSignInFailed();
		} else {
			giveUp(new SignInFailureReason(mConnectionResult.getErrorCode(), responseCode));
		}
	}

	void giveUp(SignInFailureReason reason) {
		debugLog("sign-in failed: " + reason);
		mUserInitiatedSignIn = false;
		mSignInFailureReason = reason;
		mListener.onSignInFailed();
	}

	public void signOut() {
		debugLog("signOut");
		// Set before the check, so the sign-out holds across the next onStart even when the client
		// was not connected.
		mConnectOnStart = false;
		if (isSignedIn()) {
			Games.signOut(mGoogleApiClient);
			mGoogleApiClient.disconnect();
		}
	}

	public void reconnectClient() {
		debugLog("reconnectClient");
		mGoogleApiClient.reconnect();
	}

	public String getInvitationId() {
		return mInvitationId;
	}

	/**
	 * True after giveUp until beginUserInitiatedSignIn or onConnected clears the reason.
	 */
	public boolean hasSignInError() {
		return mSignInFailureReason != null;
	}

	public SignInFailureReason getSignInError() {
		return mSignInFailureReason;
	}

	public Dialog makeSimpleDialog(String message) {
		return makeSimpleDialog(null, message);
	}

	public Dialog makeSimpleDialog(String title, String message) {
		// The dialog is created but not shown, and the OK button has no listener, so a click only
		// dismisses it.
		return new AlertDialog.Builder(mActivity).setTitle(title).setMessage(message)
				.setNeutralButton(android.R.string.ok, null).create();
	}
}
