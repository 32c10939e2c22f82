/*
 * Stand-in for the Airpush push and icon ad client, which this project does not ship: it only
 * logs what the wallpaper asks of it, and makes no network call and shows no ad.
 */
package com.pushsdk.client;

import android.content.Context;
import android.util.Log;

public class Airpush {
	private static final String TAG = "Airpush";

	public Airpush(Context context) {
	}

	public void startPushNotification(boolean testMode) {
		Log.i(TAG, "startPushNotification " + testMode);
	}

	public void startIconAd() {
		Log.i(TAG, "startIconAd");
	}
}
