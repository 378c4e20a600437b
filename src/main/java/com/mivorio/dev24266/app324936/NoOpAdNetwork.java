/*
 * A BaseAdNetwork that displays nothing: it is never ready, creates and binds no view, returns
 * layout id 0 and answers false to every inline load.
 */
package com.mivorio.dev24266.app324936;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpAdNetwork extends BaseAdNetwork {
	@Override
	public final boolean loadInline(Activity parent, ViewGroup root, AdViewUtils.AdLayoutListener adLayoutListener) {
		return false;
	}
	
	@Override
	public final View createView(LayoutInflater inflater) {
		return null;
	}

	@Override
	protected final boolean bindView(View view) {
		return false;
	}

	@Override
	protected final int getLayoutId() {
		return 0;
	}

	@Override
	protected final boolean isReady() {
		return false;
	}
}
