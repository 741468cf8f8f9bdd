/* Stand-in for nend's module: logs the interstitial that the back key asks for. */
package net.nend;

import android.util.Log;

public class NendModule {

	public static class NendInterstitialModule {
		public static void showNADInterstitialViewFromBackKey() {
			Log.d("NendInterstitialModule", "showNADInterstitialViewFromBackKey");
		}
	}
}
