/*
 * Checks under Robolectric which ad calls the wallpaper makes by reading back what the logging ad
 * classes wrote through android.util.Log. Starting the TemplateWallpaper service must load the
 * notification and icon sections and start push and icon ads, and a BOOT_COMPLETED broadcast must
 * reach a receiver that loads the same two sections.
 */
package com.jalrolia.AirBalloons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/**
	 * Returns only the message text logged under this tag, in the order it was logged.
	 */
	static List<String> asked(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	@Test
	public void theWallpaperServiceLoadsBothAdSectionsAndStartsAirpush() {
		Robolectric.setupService(TemplateWallpaper.class);
		assertEquals(List.of("loadNotification YOUR_NOTIFICATION_SECTION_ID", "loadIcon YOUR_ICON_SECTION_ID"),
				asked("AdController"));
		assertEquals(List.of("startPushNotification false", "startIconAd"), asked("Airpush"));
	}

	@Test
	public void bootCompletedReachesBootReceiverWhichLoadsBothAdSections() {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// The broadcast is delivered through the main looper, so the receiver has run only after
		// the looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("loadNotification YOUR_NOTIFICATION_SECTION_ID", "loadIcon YOUR_ICON_SECTION_ID"),
				asked("AdController"));
	}
}
