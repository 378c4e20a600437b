/*
 * Loads a StartApp interstitial and shows it as soon as it arrives. initSdk calls StartAppSDK.init
 * once, guarded by a static flag separate from the banner network's. loadAd builds a StartAppAd
 * for the parent activity on first use, then requests an ad with this object as listener. The
 * outcome comes back through onReceiveAd or onFailedToReceiveAd.
 */
package com.mivorio.dev24266.app324936;

import android.app.Activity;
import android.content.Context;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public final class StartAppInterstitialNetwork extends AdNetworkBase implements AdEventListener  {

	private static boolean sdkInitialized = false;

	private StartAppAd interstitialAd = null;
	private String appId = "";
	private String appKey = "";

	public StartAppInterstitialNetwork(String thisAppId, String thisAppKey) {
		appId = thisAppId;
		appKey = thisAppKey;
	}

	static void initSdk(Context context, String appId, String appKey) {
		if (!sdkInitialized) {
			StartAppSDK.init(context, appId, appKey, false); 
			sdkInitialized = true;
		}
	}

	@Override
	protected final boolean isReady() {
		return true;
	}

	@Override
	protected final boolean loadAd(Activity parent) {
		// The ad object is tied to the first parent activity; later calls reuse it even when given
		// a different parent.
		if (interstitialAd == null) {
			interstitialAd = new StartAppAd(parent);
		}

		if (interstitialAd != null) {
			interstitialAd.loadAd(this);
		}

		// True means a request was started, not that an ad loaded; the result arrives only through
		// the listener callbacks.
		return true;
	}

	@Override
	protected final void release() {
	}

	@Override
	protected final void onActivityPaused(Activity context) {
		// Nothing is forwarded if loadAd has never run.
		if (interstitialAd != null) {
			interstitialAd.onPause();
		}
	}

	@Override
	public void onReceiveAd(Ad ad) {
		if (interstitialAd != null) {
			// Shows the interstitial as soon as it has loaded
			interstitialAd.showAd();
		}
		checkAppId();
	}

	@Override
	public void onFailedToReceiveAd(Ad ad) {
		checkAppId();
	}

	private void checkAppId() {
		if ("@mivorio.ads.interstitial.mivorio.startapp.developer.id@".equals(appId)) {
		}
	}
}
