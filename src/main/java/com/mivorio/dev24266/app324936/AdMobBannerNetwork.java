/*
 * A new interstitial is built on each loadAd call, tied to the given activity, and shown from its
 * load callback, so nothing appears until the load succeeds.
 */
package com.mivorio.dev24266.app324936;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * AdNetworkSelector's AdMob network: despite its name an interstitial, shown once it has loaded.
 */
public final class AdMobBannerNetwork extends AdNetworkBase {
	private final String adUnitId;

	public AdMobBannerNetwork(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	@Override
	protected final boolean loadAd(Activity parent) {
		final InterstitialAd interstitialAd = new InterstitialAd(parent);
		interstitialAd.setAdUnitId(adUnitId);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitialAd.show();
			}

			@Override
			public void onAdFailedToLoad(String reason) {
				Log.w("AdMobBannerNetwork", "no interstitial: " + reason);
			}
		});
		interstitialAd.loadAd();
		// True means only that the request went out; a later failure is logged and nothing else is
		// tried.
		return true;
	}
}
