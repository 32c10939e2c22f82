/*
 * Shows the preference screen built from the samplepreferences XML resource; the preferences in it
 * store their own values, so loading the resource is all the activity does.
 */
package com.jalrolia.AirBalloons;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The wallpaper's settings screen, opened by the picker's settings button: the frame delay
 * slider and the licence entry, stored in the default SharedPreferences that CubeEngine reads.
 */
public class WallpaperSettings extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.samplepreferences);
	}
}
