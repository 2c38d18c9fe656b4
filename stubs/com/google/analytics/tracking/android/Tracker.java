/*
 * Stand-in for the Google Analytics v2 SDK's Tracker, which no registry serves. It logs each
 * tracked view and exception with android.util.Log and sends nothing.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {

	private static final String TAG = "Tracker";

	public void setSampleRate(double sampleRate) {
	}

	public void trackView(String appScreen) {
		Log.i(TAG, "view " + appScreen);
	}

	public void trackException(String description, boolean fatal) {
		Log.i(TAG, "exception " + description);
	}
}
