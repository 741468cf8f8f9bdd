/* Stand-in for Unity Ads' listener: the callbacks the activity implements. */
package com.unity3d.ads.android;

public interface IUnityAdsListener {
	void onHide();

	void onShow();

	void onVideoStarted();

	void onVideoCompleted(String itemKey, boolean flag);

	void onFetchCompleted();

	void onFetchFailed();
}
