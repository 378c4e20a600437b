package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AdMob's interstitial, with no AdMob server behind it: a load succeeds on the main
 * thread when it has an ad unit id and the device reports an active network, else its listener
 * hears why; show puts up a plain dialog once loaded.
 */
public class InterstitialAd {
	private final Context context;
	private String adUnitId = null;
	private AdListener adListener = null;
	private boolean loaded = false;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Takes no AdRequest, unlike the SDK's loadAd(AdRequest).
	 */
	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				String reason = failureReason(context, adUnitId);
				loaded = reason == null;
				if (loaded) {
					adListener.onAdLoaded();
				} else {
					adListener.onAdFailedToLoad(reason);
				}
			}
		});
	}

	public void show() {
		if (loaded) {
			loaded = false;
			new AlertDialog.Builder(context).setTitle("AdMob").setMessage("Interstitial ad")
					.setPositiveButton("Close", null).show();
		}
	}

	/**
	 * Why no ad can be had for this ad unit id now, or null when one can.
	 */
	static String failureReason(Context context, String adUnitId) {
		if (adUnitId == null || adUnitId.isEmpty()) {
			return "no ad unit id";
		}
		NetworkInfo network = ((ConnectivityManager) context.getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return network != null && network.isConnected() ? null : "no active network";
	}
}
