package com.talvinex.tom.escape.jerryescape;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;

import com.talvinex.tom.escape.jerryescape.manager.GameManager;
import com.talvinex.tom.escape.jerryescape.manager.SceneLoader;
import com.talvinex.tom.escape.jerryescape.scene.GameScene;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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

    /** Starts the game and loads the level as world select loads it; returns it once its countdown is over. */
    static GameScene level(int n) {
        launch();
        idle(3);
        SceneLoader.getInstance().loadLevel(game().engine, n);
        idle(5);
        return game().gameScene;
    }

    /** Puts the player's body at (x, y) pixels, still. */
    static void place(GameScene scene, float x, float y) {
        scene.player.body.setTransform(x / 32f, y / 32f, 0);
        scene.player.body.setLinearVelocity(0, 0);
    }

    /** The scene's and its item layer's children of the type, left to right. */
    static <T> List<T> all(GameScene scene, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (List<org.andengine.c.a_2> children : List.of(scene.getChildren(), scene.itemLayer.getChildren())) {
            for (org.andengine.c.a_2 child : children) {
                if (type.isInstance(child)) {
                    found.add(type.cast(child));
                }
            }
        }
        found.sort((a, b) -> Float.compare(((org.andengine.c.a_2) a).z(), ((org.andengine.c.a_2) b).z()));
        return found;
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
