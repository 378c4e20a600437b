package com.startapp.android.publish.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.startapp.android.publish.StartAppSDK;

/**
 * Stand-in for StartApp's banner view: once StartAppSDK was set up, showBanner shows a plain blue
 * box with the network's name; before that it shows nothing.
 */
public class Banner extends TextView {
	public Banner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showBanner() {
		if (StartAppSDK.isInitialized()) {
			setText("StartApp");
			setBackgroundColor(0xFF1565C0);
		}
	}
}
