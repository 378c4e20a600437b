/*
 * Sets up the drop-down navigation, then fills the ad area with one weighted banner pick and
 * requests one interstitial. Pause reaches both ad paths, while resume and destroy reach only the
 * banner chain. SecondActivity inherits all of this.
 */
package com.mivorio.dev24266.app324936;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * The launcher: the action bar's drop-down lists the activities, the menu holds About, a banner
 * fills the ad area and an interstitial is requested.
 */
public class MainActivity extends SherlockActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		NavigationHelper.configureHomeButton(getSupportActionBar(), false);
		// This activity's position in the activity list: 0 for MainActivity and 1 for
		// SecondActivity, as the tests check.
		int index = NavigationHelper.indexOfCurrentActivity(this);
		NavigationHelper.setupNavigation(getSupportActionBar(), index);
		// The drop-down starts on this activity's own entry, so opening it starts nothing.
		NavigationHelper.selectNavigationItem(getSupportActionBar(), index);

		// The tests show that set-up takes effect once, however often a create reaches it.
		AdFallbackChain.initSdks(this);
		BaseAdNetwork banner = new AdFallbackChain().pickWeightedNetwork();
		if (banner != null) {
			// The main layout's adArea is also where a failed banner's fallback lands.
			banner.loadInline(this, (ViewGroup) findViewById(R.id.adArea), null);
		}

		AdNetworkSelector.initSdks(this);
		AdNetworkBase interstitial = AdNetworkSelector.selectAdNetwork();
		if (interstitial != null) {
			// The result is ignored: a failed request shows nothing, and nothing else is tried.
			interstitial.loadAd(this);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The helper handles About and, outside the launcher, Home; any item it declines goes to
		// super.
		return NavigationHelper.onOptionsItemSelected(this, item) || super.onOptionsItemSelected(item);
	}

	/**
	 * Dialog 0 is the About dialog that the About item shows.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == 0) {
			return new AlertDialog.Builder(this).setTitle(R.string.about).setMessage(R.string.about_message)
					.setPositiveButton(android.R.string.ok, null).create();
		}
		return super.onCreateDialog(id);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdFallbackChain.resumeNetworks(this);
	}

	@Override
	protected void onPause() {
		// The networks pause before super.onPause and resume after super.onResume, so each is the
		// mirror of the other.
		AdFallbackChain.pauseNetworks(this);
		AdNetworkSelector.onActivityPause(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		AdFallbackChain.destroyNetworks(this);
		super.onDestroy();
	}
}
