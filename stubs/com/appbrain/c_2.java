package com.appbrain;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * Stand-in for the AppBrain SDK class whose b(Context) sets the SDK up, with no server behind it.
 * showInterstitial shows a plain dialog once the SDK is set up on a device with an active network;
 * otherwise it logs why and shows nothing.
 */
public final class c_2 {
	private static boolean initialized = false;

	public static void b(Context context) {
		initialized = true;
	}

	public static boolean showInterstitial(Context context) {
		NetworkInfo network = ((ConnectivityManager) context.getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		String reason = !initialized ? "b(Context) was not called"
				: network == null || !network.isConnected() ? "no active network" : null;
		if (reason != null) {
			Log.w("AppBrain", "no interstitial: " + reason);
			return false;
		}
		new AlertDialog.Builder(context).setTitle("AppBrain").setMessage("Interstitial ad")
				.setPositiveButton("Close", null).show();
		return true;
	}
}
