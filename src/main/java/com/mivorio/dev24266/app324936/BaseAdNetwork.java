/*
 * loadInline inflates the subclass's layout into the ad area and hands it to bindView, which
 * starts the load; the outcome then goes back through fallbackListener. Subclasses override
 * getLayoutId, bindView and the lifecycle hooks.
 */
package com.mivorio.dev24266.app324936;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A banner network of AdFallbackChain. A network whose ad fails sets failed and hands its view to
 * fallbackListener.loadFallbackNetwork; one whose ad loads calls fallbackListener.resetFallbackIndex.
 * A network that overrides nothing has no layout, binds nothing and is never ready.
 */
public abstract class BaseAdNetwork {
	/**
	 * Set by the chain on each network it picks; bindView calls it without a null check, so it
	 * must be set before loadInline.
	 */
	AdFallbackListener fallbackListener = null;
	boolean failed = false;

	/**
	 * Inflates this network's layout into root and binds it; returns whether it bound.
	 */
	public boolean loadInline(Activity parent, ViewGroup root, AdViewUtils.AdLayoutListener adLayoutListener) {
		View view = AdViewUtils.inflateAdLayout(root, getLayoutId());
		// Also false when only bindView fails, though the layout then stays inflated in the area.
		return view != null && bindView(view);
	}

	/**
	 * Inflates this network's layout on its own, or gives null when it has none.
	 */
	public View createView(LayoutInflater inflater) {
		int layoutId = getLayoutId();
		// A null parent inflates without attaching, so the caller must add the view itself.
		return layoutId == 0 ? null : inflater.inflate(layoutId, null);
	}

	protected boolean bindView(View view) {
		return false;
	}

	protected int getLayoutId() {
		return 0;
	}

	protected boolean isReady() {
		return false;
	}

	/**
	 * Lifecycle hooks, overridden by a network that holds an SDK view.
	 */
	protected void onResume(Activity parent) {
	}

	protected void onPause(Activity parent) {
	}

	protected void onDestroy(Activity parent) {
	}
}
