package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for AdMob's banner view, with no AdMob server behind it: a load succeeds on the main
 * thread under the same terms as InterstitialAd's and shows a plain green box with the network's
 * name; else its listener hears why. Paused it is hidden, destroyed it is gone and reports nothing.
 */
public class AdView extends TextView {
	private String adUnitId = null;
	private AdListener adListener = null;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Takes no argument, unlike the SDK's loadAd(AdRequest).
	 */
	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (adListener == null) {
					return;
				}
				String reason = InterstitialAd.failureReason(getContext(), adUnitId);
				if (reason == null) {
					setText("AdMob");
					setBackgroundColor(0xFF2E7D32);
					adListener.onAdLoaded();
				} else {
					adListener.onAdFailedToLoad(reason);
				}
			}
		});
	}

	/**
	 * Hides the view here, whereas the SDK's pause only pauses the ad's processing and leaves
	 * visibility alone.
	 */
	public void pause() {
		setVisibility(INVISIBLE);
	}

	public void resume() {
		setVisibility(VISIBLE);
	}

	public void destroy() {
		adListener = null;
		setVisibility(GONE);
	}
}
