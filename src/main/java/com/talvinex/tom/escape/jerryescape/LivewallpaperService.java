/*
 * Live wallpaper whose engine decodes one drawable into a bitmap when it is constructed and, in
 * this code, draws it only when the wallpaper offsets change, unscaled at the surface's top-left
 * corner.
 */
package com.talvinex.tom.escape.jerryescape;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class LivewallpaperService extends WallpaperService{

	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	public final class WallpaperEngine extends Engine {
		
		public Bitmap wallpaper;
		
		WallpaperEngine() {
			  wallpaper = BitmapFactory.decodeResource(getResources(), R.drawable.wallpaper);
		}
		
		@Override
		public final void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
		}
		
		@Override
		public final void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
                float yOffsetStep, int xPixelOffset, int yPixelOffset) { 
			Canvas canvas = null;
		    SurfaceHolder sfh = getSurfaceHolder();
		    // lockCanvas can return null when the surface is not ready, so drawing and unlocking
		    // are both guarded, and the finally block posts the canvas even if drawing throws.
		    try {
		      canvas = sfh.lockCanvas();
		      if(canvas != null) {		        
		        canvas.drawBitmap(wallpaper, 0f, 0f, null);
		      }
		    } finally {
		      if(canvas != null) {
		        sfh.unlockCanvasAndPost(canvas);
		      }
		    }
		}
	}
}
