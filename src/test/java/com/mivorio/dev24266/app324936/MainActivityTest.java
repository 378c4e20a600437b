/*
 * Checks under Robolectric the action bar, drop-down navigation and Home of the launcher and
 * SecondActivity, the About dialog and NavigationHelper's look-ups, plus HideViewOnAnimationEnd
 * and AdConstants. Started activities are taken one at a time from the application's queue, so a
 * null next intent proves that nothing further was started.
 */
package com.mivorio.dev24266.app324936;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Transformation;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Also used by AdsTest: builds the activity through resume, then idles so posted ad loads have
	 * completed.
	 */
	static <T extends MainActivity> T start(Class<T> activityClass) {
		T activity = Robolectric.buildActivity(activityClass).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static Intent nextStarted() {
		// Pops the next started intent; gives null once none is left.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static void assertStartedWithClearTop(Class<?> activityClass, Intent intent) {
		assertEquals(activityClass.getName(), intent.getComponent().getClassName());
		// Only the CLEAR_TOP bit is tested, so other flags may be set too.
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void launcherOpensWithDropDownMenuBannerAndInterstitial() {
		MainActivity activity = start(MainActivity.class);
		ActionBar actionBar = activity.getSupportActionBar();
		assertEquals(ActionBar.NAVIGATION_MODE_LIST, actionBar.getNavigationMode());
		assertEquals(2, actionBar.getNavigationItemCount());
		assertEquals(0, actionBar.getSelectedNavigationIndex());
		// Neither the title nor home-as-up may be shown on the launcher.
		assertEquals(0, actionBar.getDisplayOptions() & (ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_HOME_AS_UP));

		Menu menu = new RoboMenu(activity);
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		assertNotNull(menu.findItem(R.id.about));
		// Exactly one child: the banner pick replaced whatever the area held.
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adArea)).getChildCount());
		// The interstitial requested on create is showing once the looper has been idled.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertNull(nextStarted());
	}

	@Test
	public void pickingATitleStartsItsActivityOnceAndTheOwnEntryNothing() {
		MainActivity activity = start(MainActivity.class);
		// Entry 1 starts SecondActivity exactly once, and the second nextStarted proves there is
		// no duplicate.
		NavigationHelper.selectNavigationItem(activity.getSupportActionBar(), 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertStartedWithClearTop(SecondActivity.class, nextStarted());
		assertNull(nextStarted());

		// Going back to the launcher's own entry starts nothing.
		NavigationHelper.selectNavigationItem(activity.getSupportActionBar(), 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(nextStarted());
	}

	@Test
	public void secondActivityOpensOnItsOwnEntryAndHomeStartsTheLauncher() {
		SecondActivity second = start(SecondActivity.class);
		// SecondActivity opens on entry 1, its own entry, so nothing starts.
		assertEquals(1, second.getSupportActionBar().getSelectedNavigationIndex());
		assertNull(nextStarted());

		// Home from SecondActivity starts the launcher with CLEAR_TOP; on the launcher, Home is
		// declined, so clickMenuItem gives false.
		assertTrue(shadowOf(second).clickMenuItem(android.R.id.home));
		assertStartedWithClearTop(MainActivity.class, nextStarted());

		assertFalse(shadowOf(start(MainActivity.class)).clickMenuItem(android.R.id.home));
		assertNull(nextStarted());
	}

	@Test
	public void aboutShowsDialogZero() {
		MainActivity activity = start(MainActivity.class);
		assertTrue(shadowOf(activity).clickMenuItem(R.id.about));
		// About goes through dialog id 0, which MainActivity.onCreateDialog builds.
		assertEquals(Integer.valueOf(0), shadowOf(activity).getLastShownDialogId());
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(about.isShowing());
		assertEquals(activity.getString(R.string.about), shadowOf(about).getTitle());
	}

	@Test
	public void lookUpsFollowTheActivityArrays() {
		Context context = RuntimeEnvironment.getApplication();
		String packageName = context.getPackageName();
		// Matching ignores case and gives the package-qualified name; an unknown name gives an
		// empty string, not null.
		assertEquals(packageName + ".SecondActivity", NavigationHelper.getActivityClassName(context, "secondACTIVITY"));
		assertEquals("", NavigationHelper.getActivityClassName(context, "ThirdActivity"));
		assertEquals(0, NavigationHelper.indexOfCurrentActivity(start(MainActivity.class)));
		// The application context is not a listed activity, so its index is -1.
		assertEquals(-1, NavigationHelper.indexOfCurrentActivity(context));
	}

	@Test
	public void hideViewOnAnimationEndHidesItsViewWhenTheAnimationEnds() {
		View view = new View(RuntimeEnvironment.getApplication());
		AlphaAnimation animation = new AlphaAnimation(1, 0);
		animation.setDuration(100);
		animation.setAnimationListener(new HideViewOnAnimationEnd(view));
		// The sizes given to initialize do not matter for an alpha animation.
		animation.initialize(10, 10, 10, 10);
		// The first call, at time 0, sets the start time, so the animation is still running.
		animation.getTransformation(0, new Transformation());
		assertEquals(View.VISIBLE, view.getVisibility());
		// At 200 ms, past the 100 ms duration, the animation ends and the listener hides the view
		// with GONE.
		animation.getTransformation(200, new Transformation());
		assertEquals(View.GONE, view.getVisibility());
	}

	@Test
	public void adConstantsStartAtZeroAndReportDisabled() {
		assertEquals(0, AdConstants.defaultCount);
		assertEquals(0, AdConstants.secondaryCount);
		assertFalse(AdConstants.isEnabled());
	}
}
