/*
 * Builds the launcher through resume and idles the looper so posted ad loads finish. It then draws
 * the window's decor view into a bitmap and reads the drop-down, menu, banner and interstitial
 * back from the live views.
 */
package com.mivorio.dev24266.app324936;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app's start (see README): runs the launcher in Robolectric, writes target/launcher.png of
 * its screen and prints what it shows. Not a test; `mvn test` alone leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchScreen {
	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		View screen = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size; the draw yields real pixels only
		// because the class runs in NATIVE graphics mode.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The relative path resolves against the working directory, so target must already exist
		// there.
		try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
			// PNG is lossless, so the quality value of 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		System.out.println("Screen: target/launcher.png (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
		// The first Spinner found depth-first in the window is taken as the drop-down.
		Spinner dropDown = find(screen, Spinner.class);
		SpinnerAdapter titles = dropDown.getAdapter();
		StringBuilder list = new StringBuilder();
		for (int i = 0; i < titles.getCount(); i++) {
			// For example, two titles with the first one selected give " [first] second".
			list.append(i == dropDown.getSelectedItemPosition() ? " [" + titles.getItem(i) + "]" : " " + titles.getItem(i));
		}
		System.out.println("Drop-down:" + list);
		Menu menu = new RoboMenu(activity);
		// The options menu is built into a RoboMenu through the panel callback, the same way
		// MainActivityTest does it.
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		for (int i = 0; i < menu.size(); i++) {
			System.out.println("Menu: " + menu.getItem(i).getTitle());
		}
		// Both banner stubs are TextViews; an empty area prints none.
		TextView banner = find(activity.findViewById(R.id.adArea), TextView.class);
		System.out.println("Banner: " + (banner == null ? "none" : banner.getText()));
		AlertDialog interstitial = ShadowAlertDialog.getLatestAlertDialog();
		// The latest alert dialog counts only while it is still showing.
		System.out.println("Interstitial: " + (interstitial != null && interstitial.isShowing()
				? shadowOf(interstitial).getTitle() + ", " + shadowOf(interstitial).getMessage() : "none"));
	}

	/**
	 * Searches depth-first in pre-order: the view itself, then each child in index order; gives
	 * null when nothing matches.
	 */
	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		// The instanceof test in the loop condition ends the loop at once for a leaf view.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
