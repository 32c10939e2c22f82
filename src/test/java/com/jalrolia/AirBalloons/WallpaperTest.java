/*
 * Checks the engine's animation loop through the frames and times ShadowWallpaperEngine records,
 * moving the main looper's simulated clock with idle. SettingsTest reuses both helpers.
 */
package com.jalrolia.AirBalloons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWallpaperEngine.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The milliseconds between the frames drawn, from the third on: the first two come at once. */
	static List<Long> delays(ShadowWallpaperEngine surface) {
		List<Long> delays = new ArrayList<>();
		// Starting at 2 drops the gaps before the third frame; e.g. times 0, 0, 125, 250 give
		// [125, 125].
		for (int i = 2; i < surface.times.size(); i++) {
			delays.add(surface.times.get(i) - surface.times.get(i - 1));
		}
		return delays;
	}

	@Test
	public void drawsEachFrameInTurnEveryDurationAndWrapsToTheFirst() {
		ShadowWallpaperEngine surface = Shadow.extract(ShadowWallpaperEngine.show());
		// Two frames at once plus one per 125 ms gives 2 + 20 = 22 frames, so the count wraps
		// after f20 back to f01 and f02.
		idle(20 * 125);

		List<String> expected = new ArrayList<>();
		for (int i = 0; i < 22; i++) {
			expected.add(String.format("f%02d", i % 20 + 1));
		}
		assertEquals(expected, surface.frames);
		assertEquals(20, delays(surface).stream().filter(d -> d == 125).count());
	}

	@Test
	public void hidingOrLosingTheSurfaceStopsTheLoop() {
		WallpaperService.Engine engine = ShadowWallpaperEngine.show();
		ShadowWallpaperEngine surface = Shadow.extract(engine);
		// Two frames at show plus two in 250 ms make four; no more may come in the second after
		// hiding.
		idle(2 * 125);
		engine.onVisibilityChanged(false);
		idle(1000);
		assertEquals(4, surface.frames.size());

		engine.onVisibilityChanged(true);
		// Becoming visible again and 125 ms add two frames, making six; after the surface is
		// destroyed no more may come.
		idle(125);
		engine.onSurfaceDestroyed(engine.getSurfaceHolder());
		idle(1000);
		assertEquals(6, surface.frames.size());
	}

	@Test
	public void aStoredDurationSetsTheDelayFromTheFirstFrame() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.edit().putInt("duration", 400).commit();
		// Stored before show, so the engine reads 400 from the start and every gap counted is 400.
		ShadowWallpaperEngine surface = Shadow.extract(ShadowWallpaperEngine.show());
		idle(3 * 400);
		assertEquals(List.of(400L, 400L, 400L), delays(surface));
	}
}
