/*
 * AdFallbackChain implements this and sets itself as each picked network's fallbackListener; a
 * network calls one of the two methods per load outcome.
 */
package com.mivorio.dev24266.app324936;

import android.view.View;

/**
 * Told by a banner network how its ad turned out: a loaded ad restarts the fallback order, and a
 * failed one hands its ad area on to the next network.
 */
public interface AdFallbackListener {
	void resetFallbackIndex();

	void loadFallbackNetwork(View view);
}
