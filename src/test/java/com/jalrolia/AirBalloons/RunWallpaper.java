/*
 * Drives the main looper through three seconds of simulated time while ShadowWallpaperEngine
 * records each posted frame with the uptime it was posted at; the loop then turns those uptimes
 * into gaps.
 */
package com.jalrolia.AirBalloons;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

/**
 * The host's part, as an example: binds the live wallpaper under Robolectric, shows it for three
 * seconds and prints each frame it draws with the milliseconds since the one before.
 * Run it with: mvn -q test -Dtest=RunWallpaper
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWallpaperEngine.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunWallpaper {

	@Test
	public void run() {
		ShadowWallpaperEngine surface = Shadow.extract(ShadowWallpaperEngine.show());
		// idleFor moves the simulated clock, so the three seconds pass without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		for (int i = 0; i < surface.frames.size(); i++) {
			// The first frame has nothing before it and prints +0; e.g. times 1000, 1000, 1125
			// print +0, +0, +125.
			long since = i == 0 ? 0 : surface.times.get(i) - surface.times.get(i - 1);
			System.out.println(surface.frames.get(i) + " +" + since + " ms");
		}
	}
}
