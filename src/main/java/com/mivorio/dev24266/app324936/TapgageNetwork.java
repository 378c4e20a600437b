/*
 * Shows the interstitial at once through c_2.showInterstitial, with no load callback.
 */
package com.mivorio.dev24266.app324936;

import android.app.Activity;
import android.util.Log;

import com.appbrain.c_2;

/**
 * AdNetworkSelector's network for the AppBrain slice: an interstitial from the SDK that
 * AdNetworkSelector.initSdks sets up with c_2.b.
 */
public final class TapgageNetwork extends AdNetworkBase {
	/**
	 * Set by AdNetworkSelector.initSdks, so c_2.b runs at most once on that path.
	 */
	static boolean sdkInitialized = false;

	@Override
	protected final boolean loadAd(Activity parent) {
		boolean shown = c_2.showInterstitial(parent);
		if (!shown) {
			Log.w("TapgageNetwork", "no interstitial");
		}
		// Because the call is synchronous, this result, unlike AdMobBannerNetwork's, says whether
		// an ad actually showed.
		return shown;
	}
}
