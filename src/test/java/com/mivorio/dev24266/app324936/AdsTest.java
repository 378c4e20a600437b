/*
 * Runs the ad flow in Robolectric over the stub SDKs: the banner pick and its fallback, lifecycle
 * forwarding, SDK set-up and the selector's three interstitial networks. Going offline is
 * simulated by clearing the active network, which the stub loads check. Their posted loads
 * complete only when idle() drains the main looper.
 */
package com.mivorio.dev24266.app324936;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	private static void idle() {
		// Stub loads post to the main looper, so their callbacks run only here.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void goOffline() {
		Context context = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	private static ViewGroup adArea(MainActivity activity) {
		return (ViewGroup) activity.findViewById(R.id.adArea);
	}

	/** Draws from the selector until each of its networks has come up, checking each is marked selected. */
	private static Map<Class<?>, AdNetworkBase> interstitialNetworks() {
		Map<Class<?>, AdNetworkBase> networks = new HashMap<>();
		// Picks are random, so this draws up to 1000 times until all three classes appear; the map
		// keeps the last instance drawn for each class.
		for (int i = 0; i < 1000 && networks.size() < 3; i++) {
			AdNetworkBase network = AdNetworkSelector.selectAdNetwork();
			assertTrue(network.selected);
			networks.put(network.getClass(), network);
		}
		return networks;
	}

	private static int shownDialogs() {
		int shown = 0;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// getShownDialogs keeps every dialog ever shown, so only those still showing are
			// counted.
			shown += dialog.isShowing() ? 1 : 0;
		}
		return shown;
	}

	@Test
	public void startShowsTheWeightedPickInTheAdArea() {
		// Both banner stubs extend TextView, so the area's first child can be read as text
		// whichever network was picked.
		TextView banner = (TextView) adArea(MainActivityTest.start(MainActivity.class)).getChildAt(0);
		assertTrue(Arrays.asList("AdMob", "StartApp").contains(banner.getText().toString()));
		assertEquals(View.VISIBLE, banner.getVisibility());

		AdFallbackChain chain = new AdFallbackChain();
		Set<Class<?>> picked = new HashSet<>();
		// 200 draws make it very likely that both networks turn up, and the exact set proves no
		// third network is ever picked.
		for (int i = 0; i < 200; i++) {
			BaseAdNetwork network = chain.pickWeightedNetwork();
			assertSame(chain, network.fallbackListener);
			picked.add(network.getClass());
		}
		assertEquals(new HashSet<>(Arrays.asList(AdMobInterstitialNetwork.class, StartAppBannerNetwork.class)), picked);
	}

	@Test
	public void failingAdMobBannerFallsBackToStartAppInTheSameArea() {
		goOffline();
		ViewGroup adArea = adArea(MainActivityTest.start(MainActivity.class));
		// Offline, only StartApp can show, since its banner checks SDK set-up and not the network.
		assertTrue(adArea.getChildAt(0) instanceof Banner);

		AdFallbackChain chain = new AdFallbackChain();
		chain.resetFallbackIndex();
		// After the reset, the next network is the AdMob banner, whose AdView goes into the area
		// at once.
		chain.loadFallbackNetwork(adArea);
		assertTrue(adArea.getChildAt(0) instanceof AdView);
		// The AdView's posted load fails offline and hands the same area on; StartApp's layout
		// replaces it, leaving one child.
		idle();
		assertEquals(1, adArea.getChildCount());
		assertEquals("StartApp", ((Banner) adArea.getChildAt(0)).getText().toString());
	}

	@Test
	public void activityLifecycleReachesTheAdMobBanner() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		idle();
		ViewGroup adArea = adArea(controller.get());
		new AdFallbackChain().loadFallbackNetwork(adArea);
		idle();
		AdView adView = (AdView) adArea.getChildAt(0);
		assertEquals("AdMob", adView.getText().toString());

		// The chain's static lifecycle calls reach this banner even though a separate chain loaded
		// it; the AdView stub shows pause as INVISIBLE and destroy as GONE.
		controller.pause();
		assertEquals(View.INVISIBLE, adView.getVisibility());
		controller.resume();
		assertEquals(View.VISIBLE, adView.getVisibility());
		controller.pause().stop().destroy();
		assertEquals(View.GONE, adView.getVisibility());
	}

	@Test
	public void sdkSetUpRunsOnceWhateverLaterCallsPass() {
		Context context = RuntimeEnvironment.getApplication();
		AdFallbackChain.initSdks(context);
		AdNetworkSelector.initSdks(context);
		assertTrue(StartAppBannerNetwork.sdkInitialized && TapgageNetwork.sdkInitialized);
		// Empty ids would leave the StartApp stub unset, so isInitialized staying true shows that
		// this later call changed nothing.
		StartAppInterstitialNetwork.initSdk(context, "", "");
		assertTrue(StartAppSDK.isInitialized());
	}

	@Test
	public void selectorPicksEachOfItsThreeNetworks() {
		assertEquals(new HashSet<>(Arrays.asList(TapgageNetwork.class, AdMobBannerNetwork.class,
				StartAppInterstitialNetwork.class)), interstitialNetworks().keySet());
	}

	@Test
	public void interstitialShowsOnceReceivedAndNothingOnFailure() {
		MainActivity activity = MainActivityTest.start(MainActivity.class);
		for (AdNetworkBase network : interstitialNetworks().values()) {
			// Counted per network, since the launcher's own interstitial may already be showing.
			int shown = shownDialogs();
			network.loadAd(activity);
			idle();
			assertEquals(shown + 1, shownDialogs());
		}

		// Offline, none of the three shows anything, and one idle covers all their posted loads.
		goOffline();
		int shown = shownDialogs();
		for (AdNetworkBase network : interstitialNetworks().values()) {
			network.loadAd(activity);
		}
		idle();
		assertEquals(shown, shownDialogs());
	}

	@Test
	public void launcherPauseReachesTheStartAppInterstitial() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		idle();
		// Dismisses the dialog from create, so the dialog checked below must come from this load.
		ShadowDialog.getLatestDialog().dismiss();
		interstitialNetworks().get(StartAppInterstitialNetwork.class).loadAd(controller.get());
		idle();
		AlertDialog interstitial = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("StartApp", shadowOf(interstitial).getTitle());
		assertTrue(interstitial.isShowing());

		// MainActivity.onPause reaches this selector-held instance through
		// AdNetworkSelector.onActivityPause, which closes its dialog.
		controller.pause();
		assertFalse(interstitial.isShowing());
	}
}
