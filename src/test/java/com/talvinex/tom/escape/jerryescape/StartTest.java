/*
 * Launches GameActivity and follows the start path: splash, menu, world select, loading a level,
 * the back key, resets, the first-run notice and pause/resume. Scenes are read from the
 * SceneLoader singleton, and taps go through the helpers in TestGame. toWorldSelect() waits past
 * the splash and taps play, and most world select checks build on it. The "levels",
 * "in_app_billing_prefs" and "sound" preferences, seeded before launch or while paused, decide
 * which buttons are unlocked and which volumes are restored.
 */
package com.talvinex.tom.escape.jerryescape;

import static com.talvinex.tom.escape.jerryescape.TestGame.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import com.talvinex.tom.escape.jerryescape.base.BaseScene;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;
import com.talvinex.tom.escape.jerryescape.manager.SceneLoader;
import com.talvinex.tom.escape.jerryescape.scene.LoadingScene;
import com.talvinex.tom.escape.jerryescape.scene.MenuScene;
import com.talvinex.tom.escape.jerryescape.scene.SplashScene;
import com.talvinex.tom.escape.jerryescape.scene.WorldSelectScene;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Issue 5: the start path, from GameActivity started under Robolectric with the engine running. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartTest {

    private static BaseScene current() {
        return SceneLoader.getInstance().currentScene;
    }

    private static void back(GameActivity activity) {
        // Calls onKeyDown directly, so each screen's back handling runs without a key dispatch.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static WorldSelectScene toWorldSelect(GameActivity activity) {
        // Three seconds carry the game past the splash to the menu before play is tapped.
        idle(3);
        tap(600, 420);
        idle(1);
        return (WorldSelectScene) current();
    }

    private static int tile(Object sprite) {
        // Level buttons and rating sprites are both read through this field.
        return ((org.andengine.c.e.f) sprite).aM;
    }

    @Test
    public void splashThenMenuWithItsMusicAfterTwoSeconds() throws Exception {
        GameActivity activity = launch().get();
        assertTrue(current() instanceof SplashScene);
        assertSame(current(), activity.g_2.getScene());
        // At 1.5 seconds the splash is still showing. One more second passes the two-second mark
        // and the menu appears.
        idle(1.5);
        assertTrue(current() instanceof SplashScene);
        idle(1);
        assertTrue(current() instanceof MenuScene);
        assertSame(current(), activity.g_2.getScene());
        assertTrue(GameManager.getInstance().music.isPlaying());
        // Once the menu is up the splash scene is released.
        assertEquals(null, SceneLoader.getInstance().splashScene);
    }

    @Test
    public void backDoesEachScreensBackAction() throws Exception {
        GameActivity activity = launch().get();
        // Back on the splash does nothing.
        back(activity);
        assertTrue(current() instanceof SplashScene);
        assertFalse(activity.isFinishing());
        toWorldSelect(activity);
        back(activity);
        // Back on world select shows the loading scene, and the menu follows after one more
        // second.
        assertTrue(current() instanceof LoadingScene);
        back(activity);
        idle(1);
        assertTrue(current() instanceof MenuScene);
        assertFalse(activity.isFinishing());
        back(activity);
        // Back on the menu finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playOpensWorldSelectWithLocksRatingsArrowsBackAndLevels() throws Exception {
        // Two saved entries, for levels 1 and 2, unlock levels 1 to 3 and show two rating sprites.
        prefs("levels").edit().putString("points0", "0,3;0,2").commit();
        GameActivity activity = launch().get();
        WorldSelectScene scene = toWorldSelect(activity);
        assertSame(scene, GameManager.getInstance().worldSelectScene);
        assertEquals(4, scene.levelButtons.length);
        int buttons = 0;
        int ratings = 0;
        int locked = 0;
        for (org.andengine.c.a_2 child : scene.levelLayer.getChildren()) {
            if (child.getClass().getSimpleName().equals("LevelButton")) {
                buttons++;
                locked += tile(child) == 2 ? 1 : 0;
            } else if (child.getClass() == org.andengine.c.e.f.class) {
                ratings++;
                // The first rating sprite reads 2 and the second reads 1.
                assertEquals(ratings == 1 ? 2 : 1, tile(child));
            }
        }
        // 80 buttons means four worlds of 20 levels each.
        assertEquals(80, buttons);
        assertEquals(2, ratings);
        // levels 1 to 3 are open; the other 17 of world 1 and the three locked worlds are not
        assertEquals(77, locked);
        // The first button of world 2 is locked, like the other 76 locked buttons.
        assertEquals(2, tile(scene.levelButtons[1]));

        tap(1120, 370);
        idle(1);
        // The right arrow moves the level layer to -1200, and the left arrow brings it back to 0.
        assertEquals(-1200f, scene.levelLayer.z(), 0.01f);
        tap(80, 370);
        idle(1);
        assertEquals(0f, scene.levelLayer.z(), 0.01f);

        tap(300, 590);
        assertTrue(current() instanceof LoadingScene);
        assertEquals(1, GameManager.getInstance().currentLevel);
        // Starting a level shows the loading scene, sets the current level, and drops the world
        // select reference.
        assertEquals(null, GameManager.getInstance().worldSelectScene);
    }

    @Test
    public void worldUnlockedInLevelsOpensItsFirstLevelAndBackReturnsToTheMenu() throws Exception {
        prefs("levels").edit().putBoolean("world_unlocked1", true).commit();
        GameActivity activity = launch().get();
        WorldSelectScene scene = toWorldSelect(activity);
        // A world flag in "levels" unlocks only the first button of world 2, while world 3's first
        // button stays locked.
        assertEquals(0, tile(scene.levelButtons[1]));
        assertEquals(2, tile(scene.levelButtons[2]));
        tap(120, 120);
        idle(1);
        assertTrue(current() instanceof MenuScene);
    }

    @Test
    public void resetClearsLevelsAndRebuildsWorldSelectAndItsBackClosesTheDialog() throws Exception {
        prefs("levels").edit().putString("points0", "0,3").commit();
        GameActivity activity = launch().get();
        WorldSelectScene scene = toWorldSelect(activity);
        // Without the dialog open, this tap does not clear anything.
        tap(720, 152);
        assertTrue(prefs("levels").contains("points0"));

        tap(120, 600);
        // After opening the dialog, this tap closes it without clearing, and the same world select
        // stays in place.
        tap(480, 152);
        idle(0.5);
        assertTrue(prefs("levels").contains("points0"));
        assertSame(scene, current());
        tap(720, 152);
        // The tap that clears levels in the dialog does nothing once the dialog has been closed.
        assertTrue(prefs("levels").contains("points0"));

        tap(120, 600);
        // With the dialog open again, the tap clears the levels, and world select is rebuilt as a
        // new scene.
        tap(720, 152);
        assertFalse(prefs("levels").contains("points0"));
        idle(1);
        assertTrue(current() instanceof WorldSelectScene);
        assertNotSame(scene, current());
    }

    @Test
    public void cookieNoticeShowsOnTheFirstStartOnly() throws Exception {
        GameActivity activity = launch().get();
        idle(3);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The neutral button stores isFirstRun as false.
        assertFalse(prefs("cookie_google_play_policy").getBoolean("isFirstRun", true));

        launch();
        idle(3);
        // A second launch opens no new dialog, so the latest dialog is still the first one.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void exitFinishesTheActivity() throws Exception {
        GameActivity activity = launch().get();
        idle(3);
        tap(600, 180);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseSilencesAndResumeRestoresVolumesAndBoughtWorlds() throws Exception {
        ActivityController<GameActivity> controller = launch();
        GameActivity activity = controller.get();
        WorldSelectScene scene = toWorldSelect(activity);
        controller.pause();
        // Pausing sets both volumes to zero.
        assertEquals(0f, activity.g_2.d().getMasterVolume(), 0f);
        assertEquals(0f, activity.g_2.c().getMasterVolume(), 0f);
        prefs("in_app_billing_prefs").edit().putBoolean("world_unlocked1", true).commit();
        controller.resume();
        // With no "sound" preferences, resume restores 0.25 and 1.
        assertEquals(0.25f, activity.g_2.d().getMasterVolume(), 0f);
        assertEquals(1f, activity.g_2.c().getMasterVolume(), 0f);
        assertEquals(0, tile(scene.levelButtons[1]));
        // A world bought while paused is unlocked on resume: its first button changes and becomes
        // a touch area.
        assertTrue(scene.getTouchAreas().contains(scene.levelButtons[1]));

        prefs("sound").edit().putFloat("sound_music", 0.5f).putFloat("sound_effects", 0.7f).commit();
        controller.pause().resume();
        // The next resume takes both volumes from the "sound" preferences.
        assertEquals(0.5f, activity.g_2.d().getMasterVolume(), 0f);
        assertEquals(0.7f, activity.g_2.c().getMasterVolume(), 0f);
    }

    @Test
    public void worldsBoughtWhileWorldSelectIsOpenLabelTheirFirstButtonsWithTheLevelsTheyStart() throws Exception {
        ActivityController<GameActivity> controller = launch();
        WorldSelectScene scene = toWorldSelect(controller.get());
        controller.pause();
        prefs("in_app_billing_prefs").edit().putBoolean("world_unlocked1", true).putBoolean("world_unlocked2", true).putBoolean("world_unlocked3", true).commit();
        controller.resume();
        List<String> labels = new ArrayList<>();
        for (org.andengine.c.a_2 child : scene.levelLayer.getChildren()) {
            // Labels sit at the same spot within each 1200-wide world, so one text per world
            // matches.
            if (child instanceof org.andengine.c.f.b_2 && child.z() % 1200 == 300 && child.A() == 585) {
                labels.add(((org.andengine.c.f.b_2) child).getText());
            }
        }
        // Each world's first button is labelled with the level it starts, 20 levels apart.
        assertEquals(List.of("1", "21", "41", "61"), labels);
    }
}
