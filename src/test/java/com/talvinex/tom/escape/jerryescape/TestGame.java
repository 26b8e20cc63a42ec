package com.talvinex.tom.escape.jerryescape;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;

import com.talvinex.tom.escape.jerryescape.manager.GameManager;
import com.talvinex.tom.escape.jerryescape.manager.SceneLoader;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the job tests share: GameActivity started as a new process starts it, its engine idled and tapped. */
final class TestGame {
    private TestGame() {
    }

    /**
     * Starts GameActivity. GameManager and SceneLoader outlive an activity in one test JVM (the game
     * exits its process in onDestroy): what they keep is set as a new process has it.
     */
    static ActivityController<GameActivity> launch() {
        game().rateDismissed = false;
        game().gameHud = null;
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        try {
            Field engine = SceneLoader.class.getDeclaredField("engine");
            engine.setAccessible(true);
            engine.set(SceneLoader.getInstance(), controller.get().g_2);
        } catch (ReflectiveOperationException ex) {
            throw new AssertionError(ex);
        }
        return controller;
    }

    static GameManager game() {
        return GameManager.getInstance();
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static void idle(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /** A touch in camera coordinates, as the render view hands it to the engine. */
    static void touch(int action, float x, float y) {
        game().engine.onTouch(new org.andengine.e.b.a_2(action, x, y));
    }

    /** A tap (down, then up) in camera coordinates. */
    static void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }
}
