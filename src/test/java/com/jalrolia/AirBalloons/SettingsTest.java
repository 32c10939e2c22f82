/*
 * Opens WallpaperSettings under Robolectric and works its entries as a user would: tap finds the
 * list row holding a preference, clicks it and fetches the latest dialog shown. The slider tests
 * move the duration SeekBar, press OK or Cancel and read the default SharedPreferences; one shows
 * an engine first and checks that its frame delay follows the new value without the engine being
 * recreated.
 */
package com.jalrolia.AirBalloons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWallpaperEngine.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

	/**
	 * JUnit builds a new instance for each test, so each test gets its own activity and
	 * preferences.
	 */
	private final WallpaperSettings settings = Robolectric.setupActivity(WallpaperSettings.class);
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);

	/** Taps the settings screen's entry with this key and returns the dialog it opens. */
	private AlertDialog tap(String key) {
		// Runs pending main-looper work before the list is read.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = settings.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Rows are matched to the Preference object by identity; a key not on the screen
			// clicks nothing and returns whatever dialog was shown last.
			if (list.getAdapter().getItem(i) == settings.findPreference(key)) {
				list.performItemClick(null, i, i);
			}
		}
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private AlertDialog slideTo(int value) {
		AlertDialog dialog = tap("duration");
		SeekBar bar = dialog.findViewById(R.id.seek_bar);
		// Moves the bar relative to where it opened, taking the current value to be 125: at
		// progress p, sliding to 305 sets p + 180, so the label shows 305 whatever minValue is.
		bar.setProgress(bar.getProgress() + value - 125);
		assertEquals(String.valueOf(value),
				((TextView) dialog.findViewById(R.id.current_value)).getText().toString());
		return dialog;
	}

	@Test
	public void sliderOkStoresTheIntAndTheRunningEngineFollowsIt() {
		ShadowWallpaperEngine surface = Shadow.extract(ShadowWallpaperEngine.show());
		slideTo(305).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(305, prefs.getInt("duration", 0));

		// One frame at the old 125 ms delay, then one at the new 305 ms; delays skips the first
		// two frames, so exactly 125 then 305 remain.
		WallpaperTest.idle(125 + 305);
		assertEquals(java.util.List.of(125L, 305L), WallpaperTest.delays(surface));
	}

	@Test
	public void sliderCancelStoresNothing() {
		slideTo(600).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// contains is checked rather than the value, so even a write of the old value would fail
		// the test.
		assertFalse(prefs.contains("duration"));
	}

	@Test
	public void licenceEntryShowsTheLicenceText() {
		AlertDialog dialog = tap("license");
		assertEquals(settings.getString(R.string.license_text),
				((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
	}
}
