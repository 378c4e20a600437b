/*
 * Shows a StartApp banner from the R.layout.startapp layout. Once that layout is inflated,
 * bindView finds the startAppBanner view, shows it and returns true; with no view or banner it
 * returns false. isReady always reports true.
 */
package com.mivorio.dev24266.app324936;

import android.view.View;

import com.startapp.android.publish.banner.Banner;

public final class StartAppBannerNetwork extends BaseAdNetwork {
	/**
	 * Set by AdFallbackChain.initSdks so that StartAppSDK.init runs once.
	 */
	static boolean sdkInitialized = false;

	private String appId = "";
	private String appKey = "";
	private Banner banner = null;

	public StartAppBannerNetwork(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}
	
	@Override
	protected final boolean isReady() {
		return true;
	}

	@Override
	protected final boolean bindView(View view) {
		if (view != null) {
			banner = view.findViewById(R.id.startAppBanner);
			if (banner != null) {
				banner.showBanner();
				return true;
			}
		}

		return false;
	}
	
	@Override
	protected final int getLayoutId() {
		return R.layout.startapp;
	}
}
