/*
 * Two shared counters that start at zero, and an ad switch that always reports disabled.
 */
package com.mivorio.dev24266.app324936;

public final class AdConstants {
	public static int defaultCount = 0;

	public static int secondaryCount = 0;

	public static boolean isEnabled() {
		return false;
	}
}
