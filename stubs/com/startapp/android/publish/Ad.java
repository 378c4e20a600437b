package com.startapp.android.publish;

/**
 * Stand-in for a StartApp ad, as its load listener is handed it.
 */
public class Ad {
}
