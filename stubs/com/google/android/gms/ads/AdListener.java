package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's listener: how a banner or interstitial load turned out.
 */
public interface AdListener {
	void onAdLoaded();

	/**
	 * Takes a String reason here, whereas the SDK's AdListener is an abstract class whose failure
	 * callback reports an error code or a LoadAdError.
	 */
	void onAdFailedToLoad(String reason);
}
