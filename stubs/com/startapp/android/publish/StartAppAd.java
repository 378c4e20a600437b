package com.startapp.android.publish;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for StartApp's interstitial: a load is received on the main thread when StartAppSDK
 * can give an ad, else it logs why and fails; a received ad shows once, as a plain dialog that
 * the activity's pause closes.
 */
public class StartAppAd extends Ad {
	private final Context context;
	private boolean received = false;
	private Dialog dialog = null;

	public StartAppAd(Context context) {
		this.context = context;
	}

	public void loadAd(final AdEventListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				String reason = StartAppSDK.failureReason(context);
				received = reason == null;
				if (received) {
					listener.onReceiveAd(StartAppAd.this);
				} else {
					Log.w("StartApp", "no interstitial: " + reason);
					listener.onFailedToReceiveAd(StartAppAd.this);
				}
			}
		});
	}

	public boolean showAd() {
		if (!received) {
			return false;
		}
		received = false;
		dialog = new AlertDialog.Builder(context).setTitle("StartApp").setMessage("Interstitial ad")
				.setPositiveButton("Close", null).show();
		return true;
	}

	public void onPause() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
