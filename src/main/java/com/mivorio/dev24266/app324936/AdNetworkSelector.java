/*
 * Picks one of three networks at random with fixed weights and keeps each chosen instance in a
 * static field for reuse. selectAdNetwork assigns 34/33/33 shares whenever they do not sum to 100,
 * turns them into cumulative cutoffs and matches a draw from 0 to 99 against them. It marks the
 * chosen network as selected. initSdks prepares the SDKs, and onActivityPause passes pauses on to
 * networks already created.
 */
package com.mivorio.dev24266.app324936;

import android.app.Activity;
import android.content.Context;

import com.appbrain.c_2;

import java.util.Random;

/**
 * Picks an ad network by weighted percentages and forwards lifecycle calls to
 * the networks.
 */
public final class AdNetworkSelector {
	/*
	 * Weighted values settings. Each percent is the chance (0-100) of that ad
	 * network being picked; the cutoffs are their cumulative totals. Values of
	 * -1 mean the percentage has not been assigned.
	 */
	private static int TAPGAGE_PERCENTAGE = -1;
	private static int MOBPARTNER_PERCENTAGE = -1;
	private static int APPBRAIN_PERCENTAGE = -1;
	private static int ADMOB_PERCENTAGE = -1;
	private static int AMAZON_PERCENTAGE = -1;
	private static int SAMSUNG_ADHUB_PERCENTAGE = -1;
	private static int APP_LOVIN_PERCENTAGE = -1;
	private static int START_APP_PERCENTAGE = -1;
	private static int MILLENNIAL_MEDIA_PERCENTAGE = -1;
	private static int MOBILE_CORE_PERCENTAGE = -1;

	private static int TAPGAGE_CUTOFF = -1;
	private static int MOBPARTNER_CUTOFF = -1;
	private static int APPBRAIN_CUTOFF = -1;
	private static int ADMOB_CUTOFF = -1;
	private static int AMAZON_CUTOFF = -1;
	private static int SAMSUNG_ADHUB_CUTOFF = -1;
	private static int APP_LOVIN_CUTOFF = -1;
	private static int START_APP_CUTOFF = -1;
	private static int MILLENNIAL_MEDIA_CUTOFF = -1;
	private static int MOBILE_CORE_CUTOFF = -1;
	private static boolean percentagesInitialized = false;

	/**
	 * Built on first selection and reused afterwards; onActivityPause reaches only instances that
	 * exist.
	 */
	private static TapgageNetwork tapgageNetwork = null;
	private static AppBrainNetwork appBrainNetwork = null;
	private static AdMobBannerNetwork adMobBannerNetwork = null;
	private static StartAppInterstitialNetwork startAppInterstitialNetwork = null;
	private static MobileCoreNetwork mobileCoreNetwork = null;

	public static AdNetworkBase selectAdNetwork() {
		AdNetworkBase network = null;
		Random random = new Random();
		int randomValue = random.nextInt(100);

		// Shares start at -1, so the first call sums to -3 and assigns them; later calls find 100
		// and keep them.
		if ((APPBRAIN_PERCENTAGE + ADMOB_PERCENTAGE + START_APP_PERCENTAGE) != 100) {
			/*
			 * If the percentages don't add up to 100, AppBrain gets 34% and
			 * AdMob and StartApp 33% each.
			 */
			APPBRAIN_PERCENTAGE = 34;
			ADMOB_PERCENTAGE = 33;
			START_APP_PERCENTAGE = 33;
		}

		// Nothing here sets percentagesInitialized to true, so the cutoffs are rebuilt on each
		// call as 34, 67 and 100.
		if (!percentagesInitialized) {
			// Calculate cutoffs
			int total = 0;
			APPBRAIN_CUTOFF = APPBRAIN_PERCENTAGE + total;
			total += APPBRAIN_PERCENTAGE;

			ADMOB_CUTOFF = ADMOB_PERCENTAGE + total;
			total += ADMOB_PERCENTAGE;

			START_APP_CUTOFF = START_APP_PERCENTAGE + total;
			total += START_APP_PERCENTAGE;

		}

		// Draws 0-33 return the TapgageNetwork instance, 34-66 the AdMob banner and 67-99 the
		// StartApp interstitial, so every draw yields a network.
		if (randomValue < APPBRAIN_CUTOFF) {
			if (tapgageNetwork == null) {
				tapgageNetwork = new TapgageNetwork();
			}
			network = tapgageNetwork;
		} else if (randomValue < ADMOB_CUTOFF) {
			if (adMobBannerNetwork == null) {
				adMobBannerNetwork = new AdMobBannerNetwork("YOUR_ADMOB_AD_UNIT_ID");
			}
			network = adMobBannerNetwork;
		}

		else if (randomValue < START_APP_CUTOFF) {
			if (startAppInterstitialNetwork == null) {
				startAppInterstitialNetwork = new StartAppInterstitialNetwork("YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
			}
			network = startAppInterstitialNetwork;
		}

		if (network != null) {
			network.selected = true;
		}

		return network;
	}

	static void initSdks(Context context) {
		/*
		 * Initialize all SDKs as needed. These networks have their own separate
		 * SDK library includes which require initialization.
		 */
		if (!TapgageNetwork.sdkInitialized) {
			// This block runs only while TapgageNetwork.sdkInitialized is false.
			// StartAppInterstitialNetwork.initSdk keeps its own flag, so repeated initSdks calls
			// repeat no setup.
			c_2.b(context);
			TapgageNetwork.sdkInitialized = true;
		}

		StartAppInterstitialNetwork.initSdk(context, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
	}

	static void prepareNetworks() {
		if (mobileCoreNetwork != null) {
		}
	}

	static void onActivityPause(Activity context) {
		if (appBrainNetwork != null) {
			appBrainNetwork.onActivityPaused(context);
		}

		if (tapgageNetwork != null) {
			tapgageNetwork.onActivityPaused(context);
		}

		if (adMobBannerNetwork != null) {
			adMobBannerNetwork.onActivityPaused(context);
		}

		if (startAppInterstitialNetwork != null) {
			startAppInterstitialNetwork.onActivityPaused(context);
		}
	}

	static void onLevelStart() {
	}

	static void onLevelEnd() {
	}

	static void releaseNetworks() {
		if (mobileCoreNetwork != null) {
		}

		if (appBrainNetwork != null) {
		}
	}
}
