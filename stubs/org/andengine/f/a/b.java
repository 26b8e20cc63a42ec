// Stands in for the game engine: the game activity base, driving options, engine, view and the creation callbacks.
package org.andengine.f.a;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * Runs every creation step inside onCreate: options, engine and content view, then resources,
 * scene and population, each started from the previous step's callback, with the engine started at
 * the end. An IOException in a step becomes an IllegalStateException, and onResume restarts the
 * engine only once population has finished.
 */
public abstract class b extends Activity implements org.andengine.f.a_2 {
    public org.andengine.b.a_2 g_2;
    public org.andengine.opengl.e.e h;
    private boolean populated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        org.andengine.b.c.c options = a();
        if (options.getOrientation() == org.andengine.b.c.f.LANDSCAPE_FIXED) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        if (options.i_2 == org.andengine.b.c.i.SCREEN_ON) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        g_2 = a(options);
        c();
        call(() -> a((org.andengine.f.a_2.a_3) () -> call(() -> a((org.andengine.f.a_2.b) scene -> {
            g_2.a(scene);
            call(() -> a((org.andengine.f.a_2.c) () -> {
                populated = true;
                g_2.start();
            }));
        }))));
    }

    /** Sets the content view. */
    protected abstract void c();

    @Override
    protected void onPause() {
        super.onPause();
        if (g_2 != null) {
            g_2.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (populated) {
            g_2.start();
        }
    }

    /** Layout parameters of the render view: full size, centred. */
    public static FrameLayout.LayoutParams i() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }

    private interface Step {
        void run() throws IOException;
    }

    private static void call(Step step) {
        try {
            step.run();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
