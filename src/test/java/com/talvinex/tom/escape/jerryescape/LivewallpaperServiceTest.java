/*
 * Checks that the live wallpaper engine draws when its offsets change. It gives the engine a fake
 * surface that hands out a bitmap-backed canvas and records the canvas posted back.
 */
package com.talvinex.tom.escape.jerryescape;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import com.android.internal.view.BaseSurfaceHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The live wallpaper's engine draws R.drawable.wallpaper when the offsets change. */
@RunWith(RobolectricTestRunner.class)
public class LivewallpaperServiceTest {

	/**
	 * A real bitmap canvas, so shadowOf can describe the draw calls made on it.
	 */
	private final Canvas canvas = new Canvas(Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888));
	/**
	 * Set by the fake surface when the engine posts; stays null if nothing is drawn.
	 */
	private Canvas posted;

	@Test
	public void offsetChangeDrawsTheWallpaper() {
		LivewallpaperService service = Robolectric.setupService(LivewallpaperService.class);
		WallpaperService.Engine engine = service.onCreateEngine();
		// The surface the system would give an attached engine: it hands out this test's canvas.
		((BaseSurfaceHolder) engine.getSurfaceHolder()).mSurface = new Surface() {
			@Override
			public Canvas lockCanvas(Rect dirty) {
				return canvas;
			}

			@Override
			public void unlockCanvasAndPost(Canvas c) {
				posted = c;
			}
		};
		// Set by reflection, as no system attaches the engine here.
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);

		engine.onOffsetsChanged(0.5f, 0f, 0.25f, 0f, -120, 0);

		// The same canvas posted back, with a description naming the wallpaper drawable, shows
		// that a frame was drawn.
		assertSame(canvas, posted);
		String drawn = shadowOf(canvas).getDescription();
		assertTrue(drawn, drawn.contains("drawable/wallpaper"));
	}
}
