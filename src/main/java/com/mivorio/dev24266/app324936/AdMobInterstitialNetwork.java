/*
 * bindView finds the AdMob view in the inflated layout, starts its load and reports the outcome
 * through fallbackListener: success resets the chain's order, and failure passes the same ad area
 * on. The lifecycle hooks reach the banner only once one has been bound.
 */
package com.mivorio.dev24266.app324936;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * AdFallbackChain's AdMob network: despite its name a banner, the AdMob ad view of its layout.
 */
public final class AdMobInterstitialNetwork extends BaseAdNetwork {
	private AdView adView = null;

	@Override
	protected final boolean bindView(final View view) {
		// view is the ad area that the layout was inflated into; a failed ad hands it on.
		adView = view.findViewById(R.id.adMobView);
		// With no adMobView in the layout, binding fails and no load starts.
		if (adView == null) {
			return false;
		}

		adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				fallbackListener.resetFallbackIndex();
			}

			@Override
			public void onAdFailedToLoad(String reason) {
				// Set before the hand-off, so it is already true while loadFallbackNetwork runs.
				failed = true;
				fallbackListener.loadFallbackNetwork(view);
			}
		});
		adView.loadAd();
		return true;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.admob;
	}

	@Override
	protected final void onResume(Activity parent) {
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	protected final void onPause(Activity parent) {
		if (adView != null) {
			adView.pause();
		}
	}

	@Override
	protected final void onDestroy(Activity parent) {
		if (adView != null) {
			adView.destroy();
		}
	}
}
