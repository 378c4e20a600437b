/*
 * A subclass fills in loadAd to request and show its interstitial; release and onActivityPaused
 * are empty unless overridden.
 */
package com.mivorio.dev24266.app324936;

import android.app.Activity;

/**
 * An interstitial network of AdNetworkSelector; selected marks the one it picked. A network that
 * overrides nothing is never ready and loads nothing.
 */
public abstract class AdNetworkBase {
	/**
	 * Package-private so AdNetworkSelector can mark its pick; the tests expect it to be true on
	 * every network the selector returns.
	 */
	boolean selected = false;

	protected boolean isReady() {
		return false;
	}

	/**
	 * Requests an interstitial, shown once received; returns whether the request was made.
	 */
	protected boolean loadAd(Activity parent) {
		return false;
	}

	protected void release() {
	}

	protected void onActivityPaused(Activity parent) {
	}
}
