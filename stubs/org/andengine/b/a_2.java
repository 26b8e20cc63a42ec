// Stands in for the game engine: the engine, ticking on the main Looper at a fixed step while started.
package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private static final float STEP = 1f / 60f;

    public org.andengine.opengl.d.e h = new org.andengine.opengl.d.e();
    public org.andengine.opengl.c.TextureManager i = new org.andengine.opengl.c.TextureManager();
    public org.andengine.opengl.a.FontManager j = new org.andengine.opengl.a.FontManager();
    private final org.andengine.b.a.b camera;
    private final org.andengine.a.c.SoundManager soundManager = new org.andengine.a.c.SoundManager();
    private final org.andengine.a.b.MusicManager musicManager = new org.andengine.a.b.MusicManager();
    private final List<org.andengine.b.b.c> updateHandlers = new ArrayList<>();
    private final List<Runnable> runnables = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private org.andengine.c.c.e scene;
    private boolean running;
    private long startTime;
    private long ticks;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // Each update passes a fixed 1/60 s on the main Looper, whereas AndEngine's engine
            // updates on its own thread with the time actually elapsed.
            update(STEP);
            ticks++;
            handler.postAtTime(this, startTime + ticks * 1000L / 60L);
        }
    };

    public a_2(org.andengine.b.c.c options) {
        // Only the camera is read from the options: audio, wake lock and orientation settings are
        // ignored, and both audio managers exist whether or not audio is enabled.
        camera = options.getCamera();
    }

    /** Sets the scene. */
    public void a(org.andengine.c.c.e scene) {
        this.scene = scene;
    }

    /** Registers an update handler. */
    public void a(org.andengine.b.b.c handler) {
        updateHandlers.add(handler);
    }

    /** Unregisters an update handler. */
    public void b(org.andengine.b.b.c handler) {
        updateHandlers.remove(handler);
    }

    /** Runs the Runnable on the next tick. */
    public void a(Runnable runnable) {
        synchronized (runnables) {
            runnables.add(runnable);
        }
    }

    /** Sound manager. */
    public org.andengine.a.c.SoundManager c() {
        return soundManager;
    }

    /** Music manager. */
    public org.andengine.a.b.MusicManager d() {
        return musicManager;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        startTime = SystemClock.uptimeMillis();
        ticks = 1;
        handler.postAtTime(tick, startTime + 1000L / 60L);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public boolean isRunning() {
        return running;
    }

    public org.andengine.c.c.e getScene() {
        return scene;
    }

    public org.andengine.b.a.b getCamera() {
        return camera;
    }

    /** A touch in camera coordinates: the HUD gets it first, then the scene in scene coordinates. */
    public boolean onTouch(org.andengine.e.b.a_2 cameraEvent) {
        if (camera != null && camera.o != null && camera.o.a(cameraEvent)) {
            return true;
        }
        if (scene == null) {
            return false;
        }
        float dx = camera == null ? 0f : camera.m() - camera.i() / 2f;
        float dy = camera == null ? 0f : camera.n() - camera.j() / 2f;
        return scene.a(new org.andengine.e.b.a_2(cameraEvent.d(), cameraEvent.a() + dx, cameraEvent.b() + dy));
    }

    private void update(float seconds) {
        List<Runnable> queued;
        synchronized (runnables) {
            queued = new ArrayList<>(runnables);
            runnables.clear();
        }
        for (Runnable r : queued) {
            r.run();
        }
        for (org.andengine.b.b.c u : new ArrayList<>(updateHandlers)) {
            if (updateHandlers.contains(u)) {
                u.a_(seconds);
            }
        }
        if (scene != null) {
            scene.onTick(seconds);
        }
        if (camera != null) {
            camera.a_(seconds);
        }
    }
}
