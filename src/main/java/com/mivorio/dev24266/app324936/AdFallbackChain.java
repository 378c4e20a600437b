/*
 * Chooses which ad network fills a view, either by a weighted random draw or by stepping through
 * fixed fallback slots. All state is static: one lazily created instance per network, the current
 * slot, and the shares and cutoffs, so every AdFallbackChain object drives the same chain.
 * pickWeightedNetwork splits 100 points over the enabled networks, draws from 0 to 99 and resets
 * the slot to 0. loadFallbackNetwork then moves the slot on by one per call and binds the network
 * it finds into an inflated layout. The static lifecycle methods forward resume, pause and destroy
 * to the networks created so far.
 */
package com.mivorio.dev24266.app324936;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.startapp.android.publish.StartAppSDK;

import java.util.Random;

/**
 * An instance carries no state of its own; it is handed to networks as their fallbackListener, and
 * its calls act on the static fields below.
 */
public final class AdFallbackChain implements AdFallbackListener {
	/**
	 * Set this to true to turn on lead bolt
	 */
	private static final boolean LEAD_BOLT_ENABLED = false;

	/**
	 * Enables picking a network by its weighted percentage.
	 */
	private static final boolean WEIGHTED_SELECTION_ENABLED = true;

	/**
	 * Slot reached by the last fallback step, where 0 means none since the last reset or weighted
	 * pick. Slots are fixed numbers (1 AdMob, 4 LeadBolt, 8 StartApp), not list positions.
	 */
	private static int mCurrentFallbackIndex = 0;
	private static AdMobInterstitialNetwork adMobInterstitialNetwork = null;
	private static MillennialMediaNetwork millennialMediaNetwork = null;
	private static MobPartnerNetwork mobPartnerNetwork = null;
	private static AdZerkNetwork adZerkNetwork = null;
	private static LeadBoltNetwork leadBoltNetwork = null;
	private static AdIQuityNetwork adIQuityNetwork = null;
	private static AmazonNetwork amazonNetwork = null;
	private static NoOpAdNetwork noOpAdNetwork = null;
	private static AppLovinNetwork appLovinNetwork = null;
	private static StartAppBannerNetwork startAppBannerNetwork = null;
	private static NoOpInlineAdNetwork noOpInlineAdNetwork = null;
	/**
	 * When true, AdMob's slot and its share of the draw are skipped and it is not counted as
	 * enabled.
	 */
	private static boolean mAdMobDisabled = false;

	/*
	 * Weighted ad serving values (0-100) and their cumulative cutoffs. A value
	 * of -1 means it has not been assigned yet; unassigned percentages are
	 * balanced out over the enabled networks.
	 */
	private static final int MAX_FALLBACK_INDEX;
	private static int ADMOB_PERCENTAGE = -1;
	private static int MILLENNIAL_MEDIA_PERCENTAGE = -1;
	private static int MOBPARTNER_PERCENTAGE = -1;
	private static int ADZERK_PERCENTAGE = -1;
	private static int STATIC_PERCENTAGE = -1;
	private static int LEAD_BOLT_PERCENTAGE = -1;
	private static int ADIQUITY_PERCENTAGE = -1;
	private static int AMAZON_PERCENTAGE = -1;
	private static int SAMSUNG_ADHUB_PERCENTAGE = -1;
	private static int APP_LOVIN_PERCENTAGE = -1;
	private static int START_APP_PERCENTAGE = -1;
	private static int ADMOB_CUTOFF = -1;
	private static int MILLENNIAL_MEDIA_CUTOFF = -1;
	private static int MOBPARTNER_CUTOFF = -1;
	private static int ADZERK_CUTOFF = -1;
	private static int LEAD_BOLT_CUTOFF = -1;
	private static int ADIQUITY_CUTOFF = -1;
	private static int AMAZON_CUTOFF = -1;
	private static int SAMSUNG_ADHUB_CUTOFF = -1;
	private static int APP_LOVIN_CUTOFF = -1;
	private static int START_APP_CUTOFF = -1;
	private static int STATIC_CUTOFF = -1;
	private static boolean percentagesInitialized = false;

	/**
	 * Clears the cutoffs only if AdMob was disabled, then enables AdMob again; the next draw finds
	 * shares that no longer sum to 100 and splits them afresh.
	 */
	static void resetPercentages() {
		if (mAdMobDisabled) {
			percentagesInitialized = false;
			ADMOB_CUTOFF = -1;
			MILLENNIAL_MEDIA_CUTOFF = -1;
			MOBPARTNER_CUTOFF = -1;
			ADZERK_CUTOFF = -1;
			LEAD_BOLT_CUTOFF = -1;
			ADIQUITY_CUTOFF = -1;
			AMAZON_CUTOFF = -1;
			SAMSUNG_ADHUB_CUTOFF = -1;
			APP_LOVIN_CUTOFF = -1;
			START_APP_CUTOFF = -1;
			STATIC_CUTOFF = -1;
		}

		mAdMobDisabled = false;
	}

	@Override
	public final void resetFallbackIndex() {
		// Slot 0 makes the next loadFallbackNetwork begin its scan at slot 1.
		mCurrentFallbackIndex = 0;
	}

	/**
	 * Loads the first enabled network after the current fallback index and
	 * advances the index.
	 */
	@Override
	public final void loadFallbackNetwork(View view) {
		// Without a host view nothing can be inflated, and the slot stays where it was.
		if (view == null) {
			return;
		}

		BaseAdNetwork network = null;

		// The slot moves on by exactly one per call, not to the slot found. With AdMob enabled and
		// the slot at 0, call one gets AdMob at slot 1. Calls two through eight each scan up to
		// slot 8 and get StartApp. From call nine the range is empty and nothing loads until the
		// slot is reset.
		mCurrentFallbackIndex++;
		for (int index = mCurrentFallbackIndex; index <= MAX_FALLBACK_INDEX; index++) {
			if (!mAdMobDisabled && index == 1) {
				network = getAdMobNetwork();
				break;
			}

			if (LEAD_BOLT_ENABLED && index == 4) {
				network = getLeadBoltNetwork();
				break;
			}

			if (index == 8) {
				network = getStartAppNetwork();
				break;
			}
		}

		/*
		 * Attach this chain as the network's fallback listener.
		 */
		if (network != null) {
			network.fallbackListener = this;
			// Instances are reused, so a failed flag left by an earlier attempt is cleared first.
			network.failed = false;
		}

		/*
		 * Load Ad (only if it exists)
		 */
		if (network != null) {
			// Binding, which for StartApp finds and shows the banner, runs only if inflating the
			// network's layout returned a root.
			View root = AdViewUtils.inflateAdLayout(view, network.getLayoutId());

			if (root != null) {
				network.bindView(root);
			}
		}
	}

	/**
	 * Picks a network according to it's weighted percentages. A selected
	 * network will reset the current fallback index to 0.
	 */
	public final BaseAdNetwork pickWeightedNetwork() {
		BaseAdNetwork network = null;

		if (WEIGHTED_SELECTION_ENABLED) {
			// Give every network it's equal pie of the percentage slice. Each
			// pie gets added onto a cumulative total to
			// set the cutoffs.

			Random random = new Random();
			int randomValue = random.nextInt(100);
			// Unassigned shares are -1, so the first call sums to something other than 100 (-2
			// with AdMob and StartApp), which triggers the split below.
			int startPercent = 0;
			int nNetworksEnabled = countEnabledNetworks();
			if (!mAdMobDisabled) {
				startPercent += ADMOB_PERCENTAGE;
			}

			if (LEAD_BOLT_ENABLED) {
				startPercent += LEAD_BOLT_PERCENTAGE;
			}

			startPercent += START_APP_PERCENTAGE;

			// Do this only if percentages are not yet set and if more than 0
			// networks are enabled
			if (startPercent != 100 && nNetworksEnabled > 0) {
				// Equal split, with the leftover going to the first enabled network. Two networks
				// get 50 and 50, three would get 34, 33 and 33, and one alone gets 100.
				int sliceRemainder = 100 % nNetworksEnabled;
				int sliceCount = 100;
				if (nNetworksEnabled != 1) {
					sliceCount = 100 / nNetworksEnabled;
				}

				// The remainder goes to the first enabled network
				if (!mAdMobDisabled) {
					ADMOB_PERCENTAGE = sliceCount + sliceRemainder;
					sliceRemainder = 0;
				}

				if (LEAD_BOLT_ENABLED) {
					LEAD_BOLT_PERCENTAGE = sliceCount + sliceRemainder;
					sliceRemainder = 0;
				}

				START_APP_PERCENTAGE = sliceCount + sliceRemainder;
			}

			// Nothing in this class sets percentagesInitialized to true, so the cutoffs are
			// rebuilt on every call; 50 and 50 give ADMOB_CUTOFF 50 and START_APP_CUTOFF 100.
			if (!percentagesInitialized) {
				// Calculate cutoffs
				int total = 0;
				if (!mAdMobDisabled) {
					ADMOB_CUTOFF = ADMOB_PERCENTAGE + total;
					total += ADMOB_PERCENTAGE;
				}

				if (LEAD_BOLT_ENABLED) {
					LEAD_BOLT_CUTOFF = LEAD_BOLT_PERCENTAGE + total;
					total += LEAD_BOLT_PERCENTAGE;
				}
				START_APP_CUTOFF = START_APP_PERCENTAGE + total;
				total += START_APP_PERCENTAGE;

			}

			// Cutoffs are cumulative, so the order of these checks matters: draws 0-49 pick AdMob
			// and 50-99 pick StartApp. With AdMob disabled, its stale cutoff is skipped and
			// StartApp's cutoff is 100, so every draw picks StartApp.
			if (!mAdMobDisabled && randomValue < ADMOB_CUTOFF) {
				network = getAdMobNetwork();
			} else if (LEAD_BOLT_ENABLED && randomValue < LEAD_BOLT_CUTOFF) {
				network = getLeadBoltNetwork();
			} else if (randomValue < START_APP_CUTOFF) {
				network = getStartAppNetwork();
			}

			if (network != null) {
				network.fallbackListener = this;
				network.failed = false;
				// A later failure of this network then falls back starting from slot 1.
				mCurrentFallbackIndex = 0;
			}
		}

		return network;
	}

	/**
	 * StartApp is always counted and AdMob unless disabled, so the result is at least 1 and the
	 * split never divides by zero.
	 */
	private static int countEnabledNetworks() {
		int enabledCount = 0;

		if (!mAdMobDisabled) {
			enabledCount++;
		}

		if (LEAD_BOLT_ENABLED) {
			enabledCount++;
		}

		enabledCount++;
		return enabledCount;
	}

	static void touchNetworks() {
		if (adMobInterstitialNetwork != null) {
		}

		if (millennialMediaNetwork != null) {
		}

		if (mobPartnerNetwork != null) {
		}

		if (adZerkNetwork != null) {
		}

		if (leadBoltNetwork != null) {
		}

		if (adIQuityNetwork != null) {
		}

		if (amazonNetwork != null) {
		}

		if (noOpAdNetwork != null) {
		}

		if (appLovinNetwork != null) {
		}

		if (startAppBannerNetwork != null) {
		}

		if (noOpInlineAdNetwork != null) {
		}
	}

	/**
	 * Networks exist only once a getter has created them, so only those receive the call. The
	 * pause and destroy methods below follow the same rule.
	 */
	static void resumeNetworks(Activity parent) {
		if (adMobInterstitialNetwork != null) {
			adMobInterstitialNetwork.onResume(parent);
		}

		if (millennialMediaNetwork != null) {
			millennialMediaNetwork.onResume(parent);
		}

		if (mobPartnerNetwork != null) {
			mobPartnerNetwork.onResume(parent);
		}

		if (adZerkNetwork != null) {
			adZerkNetwork.onResume(parent);
		}

		if (leadBoltNetwork != null) {
			leadBoltNetwork.onResume(parent);
		}

		if (adIQuityNetwork != null) {
			adIQuityNetwork.onResume(parent);
		}

		if (amazonNetwork != null) {
			amazonNetwork.onResume(parent);
		}

		if (noOpAdNetwork != null) {
			noOpAdNetwork.onResume(parent);
		}

		if (appLovinNetwork != null) {
			appLovinNetwork.onResume(parent);
		}

		if (startAppBannerNetwork != null) {
			startAppBannerNetwork.onResume(parent);
		}

		if (noOpInlineAdNetwork != null) {
			noOpInlineAdNetwork.onResume(parent);
		}
	}

	static void pauseNetworks(Activity parent) {
		if (adMobInterstitialNetwork != null) {
			adMobInterstitialNetwork.onPause(parent);
		}

		if (millennialMediaNetwork != null) {
			millennialMediaNetwork.onPause(parent);
		}

		if (mobPartnerNetwork != null) {
			mobPartnerNetwork.onPause(parent);
		}

		if (adZerkNetwork != null) {
			adZerkNetwork.onPause(parent);
		}

		if (leadBoltNetwork != null) {
			leadBoltNetwork.onPause(parent);
		}

		if (adIQuityNetwork != null) {
			adIQuityNetwork.onPause(parent);
		}

		if (amazonNetwork != null) {
			amazonNetwork.onPause(parent);
		}

		if (noOpAdNetwork != null) {
			noOpAdNetwork.onPause(parent);
		}

		if (appLovinNetwork != null) {
			appLovinNetwork.onPause(parent);
		}

		if (startAppBannerNetwork != null) {
			startAppBannerNetwork.onPause(parent);
		}

		if (noOpInlineAdNetwork != null) {
			noOpInlineAdNetwork.onPause(parent);
		}
	}

	static void destroyNetworks(Activity parent) {
		if (adMobInterstitialNetwork != null) {
			adMobInterstitialNetwork.onDestroy(parent);
		}

		if (millennialMediaNetwork != null) {
			millennialMediaNetwork.onDestroy(parent);
		}

		if (mobPartnerNetwork != null) {
			mobPartnerNetwork.onDestroy(parent);
		}

		if (adZerkNetwork != null) {
			adZerkNetwork.onDestroy(parent);
		}

		if (leadBoltNetwork != null) {
			leadBoltNetwork.onDestroy(parent);
		}

		if (adIQuityNetwork != null) {
			adIQuityNetwork.onDestroy(parent);
		}

		if (amazonNetwork != null) {
			amazonNetwork.onDestroy(parent);
		}

		if (noOpAdNetwork != null) {
			noOpAdNetwork.onDestroy(parent);
		}

		if (appLovinNetwork != null) {
			appLovinNetwork.onDestroy(parent);
		}

		if (startAppBannerNetwork != null) {
			startAppBannerNetwork.onDestroy(parent);
		}

		if (noOpInlineAdNetwork != null) {
			noOpInlineAdNetwork.onDestroy(parent);
		}
	}

	static void initSdks(Context context) {
		/*
		 * Initialize all SDKs as needed. These networks have their own separate
		 * SDK library includes which require initialization.
		 */
		if (!StartAppBannerNetwork.sdkInitialized) {
			// StartAppBannerNetwork.sdkInitialized makes this init run only once, however often
			// initSdks is called.
			StartAppSDK.init(context, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", false);
			StartAppBannerNetwork.sdkInitialized = true;
		}
	}

	/**
	 * Each getter creates its network on first use and returns that same instance afterwards;
	 * these are the instances the lifecycle methods reach.
	 */
	private static BaseAdNetwork getAdMobNetwork() {
		if (adMobInterstitialNetwork == null) {
			adMobInterstitialNetwork = new AdMobInterstitialNetwork();
		}

		return adMobInterstitialNetwork;
	}

	private static BaseAdNetwork getLeadBoltNetwork() {
		if (leadBoltNetwork == null) {
			leadBoltNetwork = new LeadBoltNetwork();
		}

		return leadBoltNetwork;
	}

	private static BaseAdNetwork getStartAppNetwork() {
		if (startAppBannerNetwork == null) {
			startAppBannerNetwork = new StartAppBannerNetwork("YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
		}

		return startAppBannerNetwork;
	}

	static {
		// The fallback scan always runs to at least slot 8, StartApp's, however few networks are
		// enabled, because slot numbers are fixed rather than counted.
		MAX_FALLBACK_INDEX = Math.max(countEnabledNetworks(), 8);
		percentagesInitialized = false;
	}
}
