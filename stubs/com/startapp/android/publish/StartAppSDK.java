package com.startapp.android.publish;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the StartApp SDK's set-up, with no StartApp server behind it: init records whether
 * it was given both ids, and an ad can be had once it was, on a device with an active network.
 */
public final class StartAppSDK {
	private static boolean initialized = false;

	public static void init(Context context, String developerId, String appId, boolean option) {
		initialized = developerId != null && !developerId.isEmpty() && appId != null && !appId.isEmpty();
	}

	public static boolean isInitialized() {
		return initialized;
	}

	/**
	 * Why no ad can be had now, or null when one can.
	 */
	static String failureReason(Context context) {
		if (!initialized) {
			return "StartAppSDK.init was not called with both ids";
		}
		NetworkInfo network = ((ConnectivityManager) context.getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return network != null && network.isConnected() ? null : "no active network";
	}
}
