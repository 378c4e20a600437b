/*
 * Holds the inflation step that BaseAdNetwork.loadInline uses to fill the ad area.
 */
package com.mivorio.dev24266.app324936;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

final class AdViewUtils {
	/**
	 * Handed to BaseAdNetwork.loadInline; no network calls it yet.
	 */
	interface AdLayoutListener {
	}

	/**
	 * Inflates the layout into the view, replacing what it held, and gives the view that now holds
	 * it; null when the view is no ViewGroup or there is no layout.
	 */
	static View inflateAdLayout(View view, int layoutId) {
		if (!(view instanceof ViewGroup) || layoutId == 0) {
			return null;
		}

		ViewGroup group = (ViewGroup) view;
		group.removeAllViews();
		// With attachToRoot true, inflate returns group itself, so bindView searches the whole
		// area; clearing the group first makes a fallback replace the failed view rather than
		// stack beside it.
		return LayoutInflater.from(group.getContext()).inflate(layoutId, group, true);
	}
}
