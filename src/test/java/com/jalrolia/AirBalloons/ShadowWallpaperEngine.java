/*
 * Replaces WallpaperService.Engine.getSurfaceHolder with a holder whose canvas always draws into
 * one 48 by 80 bitmap. Each unlockCanvasAndPost samples the bitmap's centre pixel, matches it
 * against each frame drawable's top-left pixel, and appends the frame name and current uptime to
 * frames and times, which tests read after driving the looper. show() follows the system's order:
 * create the engine, create the surface, report its size, then make it visible.
 */
package com.jalrolia.AirBalloons;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Test shadow of WallpaperService.Engine: under Robolectric the engine's own holder gives no canvas,
 * so this one draws into a bitmap and records, for each frame posted, which of f01..f20 it shows
 * and when.
 */
@Implements(WallpaperService.Engine.class)
public class ShadowWallpaperEngine {
	static final int WIDTH = 48, HEIGHT = 80;

	final List<String> frames = new ArrayList<>();
	final List<Long> times = new ArrayList<>();
	/** The colour of each of f01..f20, decoded once on the first frame posted. */
	private final List<Integer> frameColours = new ArrayList<>();
	private final SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
		// One bitmap is kept across frames, so a frame that draws nothing leaves the previous
		// frame's pixel in place.
		private final Bitmap surface = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);

		@Override
		public Canvas lockCanvas() {
			return new Canvas(surface);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			// A frame is recognised only if the centre pixel equals that drawable's top-left
			// pixel, as with images of one flat colour.
			frames.add(frameShowing(surface.getPixel(WIDTH / 2, HEIGHT / 2)));
			// Uptime follows Robolectric's simulated clock, which moves only when the looper is
			// idled forward.
			times.add(SystemClock.uptimeMillis());
		}

		@Override
		public Rect getSurfaceFrame() {
			return new Rect(0, 0, WIDTH, HEIGHT);
		}
	};

	@Implementation
	protected SurfaceHolder getSurfaceHolder() {
		return holder;
	}

	/** Binds the wallpaper as the system does and shows its engine on a new surface. */
	static WallpaperService.Engine show() {
		TemplateWallpaper service = Robolectric.setupService(TemplateWallpaper.class);
		WallpaperService.Engine engine = service.onCreateEngine();
		// This is the shadowed getSurfaceHolder, so the engine is handed the bitmap-backed holder.
		SurfaceHolder surface = engine.getSurfaceHolder();
		engine.onCreate(surface);
		engine.onSurfaceCreated(surface);
		engine.onSurfaceChanged(surface, PixelFormat.RGBA_8888, WIDTH, HEIGHT);
		engine.onVisibilityChanged(true);
		return engine;
	}

	private String frameShowing(int pixel) {
		if (frameColours.isEmpty()) {
			// Relies on f01 to f20 having consecutive resource ids, so f01 + i names frame i + 1.
			for (int i = 0; i < TemplateWallpaper.CubeEngine.FRAMES_COUNT; i++) {
				frameColours.add(BitmapFactory.decodeResource(
						RuntimeEnvironment.getApplication().getResources(), R.drawable.f01 + i)
						.getPixel(0, 0));
			}
		}
		int frame = frameColours.indexOf(pixel);
		// Index 0 prints as f01; an unknown colour prints as eight hex digits, e.g. #ff000000 for
		// opaque black.
		return frame < 0 ? String.format("#%08x", pixel) : String.format("f%02d", frame + 1);
	}
}
