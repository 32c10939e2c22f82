/*
 * Stand-in for the ad network's AdController, which this project does not ship: it only logs
 * what the wallpaper asks of it, and makes no network call and shows no ad.
 */
package com.adnetwork;

import android.content.Context;
import android.util.Log;

public class AdController {
	private static final String TAG = "AdController";
	private final String sectionId;

	public AdController(Context context, String sectionId) {
		this.sectionId = sectionId;
	}

	public void loadNotification() {
		Log.i(TAG, "loadNotification " + sectionId);
	}

	public void loadIcon() {
		Log.i(TAG, "loadIcon " + sectionId);
	}
}
