package com.startapp.android.publish;

/**
 * Stand-in for a StartApp ad: it tells why its load failed.
 */
public class Ad {
	String errorMessage = null;

	public String getErrorMessage() {
		return errorMessage;
	}
}
