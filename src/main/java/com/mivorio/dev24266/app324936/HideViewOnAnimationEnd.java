/*
 * Animation listener that hides a view with GONE once the animation ends.
 */
package com.mivorio.dev24266.app324936;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideViewOnAnimationEnd implements Animation.AnimationListener {
	/**
	 * Held weakly so a pending animation does not keep the view alive; if it was collected,
	 * onAnimationEnd does nothing.
	 */
	final WeakReference<View> viewRef;
	final int hiddenVisibility;
	
	public HideViewOnAnimationEnd(View view) {
		viewRef = new WeakReference<View>(view);
		hiddenVisibility = View.GONE;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		View view = viewRef.get();
		if (view != null) {
			view.setVisibility(hiddenVisibility);
	    }
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {}
	
	@Override
	public final void onAnimationStart(Animation animation) {}
}
