/*
 * Plays level 1 through a launched GameActivity under Robolectric, using the static TestGame
 * helpers to step time, send touches and taps, move the player and read shared preferences. load
 * launches the activity, loads level 1 through SceneLoader and returns the new GameScene while its
 * countdown child still shows. play waits 4.5 s more, so the round is running. Each test then
 * checks the scene, the HUD, the music, the saved preferences and which scene the touches lead to.
 */
package com.talvinex.tom.escape.jerryescape;

import static com.talvinex.tom.escape.jerryescape.TestGame.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.talvinex.tom.escape.jerryescape.data.SettingsScene;
import com.talvinex.tom.escape.jerryescape.manager.SceneLoader;
import com.talvinex.tom.escape.jerryescape.scene.GameScene;
import com.talvinex.tom.escape.jerryescape.scene.PauseScene;
import com.talvinex.tom.escape.jerryescape.scene.ResultScene;
import com.talvinex.tom.escape.jerryescape.scene.WorldSelectScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Issue 6: a level loaded as world select loads it, played through GameActivity under Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GameSceneTest {
    /**
     * Set by load on each launch; the pause test uses it to send back keys and to pause and resume
     * the activity.
     */
    private ActivityController<GameActivity> controller;

    /** Level 1, its countdown open. */
    private GameScene play() {
        GameScene scene = load();
        idle(4.5);
        return scene;
    }

    private GameScene load() {
        controller = launch();
        idle(3);
        // Called 3 s after launch; 0.5 s passes after it before game().gameScene is read as the
        // loaded level.
        SceneLoader.getInstance().loadLevel(game().engine, 1);
        idle(0.5);
        return game().gameScene;
    }

    @Test
    public void levelOneStandsOnItsGroundAndCountsDownOnceTheCountdownOpens() {
        GameScene scene = load();
        assertSame(scene, SceneLoader.getInstance().currentScene);
        assertTrue(scene.getChildScene() instanceof com.talvinex.tom.escape.jerryescape.scene.CountDownScene);
        // While the countdown shows, the HUD is held at -1000; once the countdown closes, it is
        // back at 0.
        assertEquals(-1000f, scene.hud.A(), 0f);
        idle(4);
        assertNull(scene.getChildScene());
        assertEquals(0f, scene.hud.A(), 0f);
        assertTrue(game().session.countdownOpened);
        assertSame(scene.hud, game().camera.o);
        idle(3);
        assertTrue(scene.player.footContacts > 0);
        assertEquals(128 + scene.player.D() / 2, scene.player.A(), 16);
        // The timer has gone below 300 but not below 295.
        assertTrue(scene.countdown < 300 && scene.countdown > 294);
        // The label shows one more than the field: with countdown 297 it reads the time string, a
        // newline and 298.
        assertEquals(string(R.string.time) + "\n" + (scene.countdown + 1), scene.timeText.getText());
        // Loading this one round counts one play in the play_games preferences.
        assertEquals(1, prefs("play_games").getInt("timesPlayedGP", 0));
    }

    @Test
    public void theControlsMoveJumpAndCrouchAndAFallEndsTheRound() {
        GameScene scene = play();
        float x = scene.player.z();
        // A touch at (200, 110) holds right: one second of it moves the player more than 200 px.
        touch(MotionEvent.ACTION_DOWN, 200, 110);
        idle(1);
        touch(MotionEvent.ACTION_UP, 200, 110);
        assertTrue(scene.player.z() > x + 200);
        idle(0.5);
        float y = scene.player.A();
        // (1100, 110) is the jump control; a 0.2 s press lifts him more than 40.
        touch(MotionEvent.ACTION_DOWN, 1100, 110);
        idle(0.2);
        touch(MotionEvent.ACTION_UP, 1100, 110);
        assertTrue(scene.player.A() > y + 40);
        idle(2);
        touch(MotionEvent.ACTION_DOWN, 960, 80);
        assertEquals(32, scene.player.aM);
        touch(MotionEvent.ACTION_UP, 960, 80);
        // Put over open ground, he falls out of the level, and the round ends with him removed and
        // the result shown.
        place(scene, 1800, 300);
        idle(1);
        idle(2);
        assertTrue(scene.player.removed);
        assertTrue(scene.getChildScene() instanceof ResultScene);
    }

    @Test
    public void timeWarnsOnceAtFiftyAndAtZeroTheResultReplaysOrGoesToWorldSelect() {
        GameScene scene = play();
        int children = scene.hud.getChildren().size();
        // Setting the timer to 50 fires the warning once over 2.5 s: one more HUD child and one
        // play of the hurry-up sound.
        scene.countdown = 50;
        idle(2.5);
        assertEquals(children + 1, scene.hud.getChildren().size());
        assertEquals(1, game().hurryUpSound.getPlayCount());
        scene.countdown = 0;
        idle(1);
        assertTrue(scene.finished);
        assertTrue(scene.getChildScene() instanceof ResultScene);
        // On the result, (480, 102) replays: a new GameScene for level 1.
        tap(480, 102);
        idle(1);
        GameScene again = game().gameScene;
        assertNotSame(scene, again);
        assertEquals(1, again.levelNumber);
        again.countdown = 0;
        // 5 s lets this round's result open; (720, 102) on it leads to world select, and the
        // replay has raised the play count to 2.
        idle(5);
        tap(720, 102);
        idle(1);
        assertTrue(SceneLoader.getInstance().currentScene instanceof WorldSelectScene);
        assertEquals(2, prefs("play_games").getInt("timesPlayedGP", 0));
    }

    @Test
    public void aPipeAndAnArrowLeadToBonusAreasAndBackWithTheirMusic() {
        GameScene scene = play();
        // From the first pipe, the down control takes him past x 4096 with the pipe area's music;
        // the return pipe at 5120 brings him back near 2336 to the world music.
        place(scene, 1280, 320);
        idle(1);
        tap(960, 80);
        idle(2);
        assertTrue(scene.player.z() > 4096);
        assertSame(game().pipeAreaMusic, scene.music);
        place(scene, 5120, 320);
        idle(1);
        tap(960, 80);
        idle(3.5);
        assertEquals(2336, scene.player.z(), 40);
        assertSame(game().world1Music, scene.music);
        // Placed at the arrow near 1960, he is carried past 5552 with the bonus music; its way
        // back from 6600 sets him down near 2560.
        place(scene, 1960, 200);
        idle(1);
        idle(3);
        assertTrue(scene.player.z() > 5552);
        assertSame(game().bonusMusic, scene.music);
        place(scene, 6600, 300);
        idle(1);
        idle(1);
        assertEquals(2560, scene.player.z(), 40);
        assertSame(game().world1Music, scene.music);
        assertEquals(0f, scene.hud.A(), 0f);
        assertTrue(scene.hud.isVisible());
    }

    @Test
    public void theFlagEndsTheLevelAndHandsItsResultToTheWindowAndCoinsToTheWallet() {
        GameScene scene = play();
        // With the wallet at 10, one coin taken in play saves 11 and shows 11 on the game HUD.
        prefs("play_games").edit().putInt("coinsCollectedGP", 10).commit();
        scene.coins++;
        scene.addCoin();
        assertEquals(11, prefs("play_games").getInt("coinsCollectedGP", 0));
        assertEquals(11, game().gameHud.coins);
        // Reaching the flag at 3110 finishes the level; the result opens within 4 s, and the
        // levels preferences hold playerState 0 and playerStateInLevel 1.
        place(scene, 3110, 200);
        idle(1);
        assertTrue(scene.finished);
        idle(4);
        assertTrue(scene.getChildScene() instanceof com.talvinex.tom.escape.jerryescape.data.ResultScene);
        assertEquals(0, prefs("levels").getInt("playerState", -1));
        assertEquals(1, prefs("levels").getInt("playerStateInLevel", 0));
    }

    @Test
    public void pauseFromTheButtonBackAndTheActivityThenResumeRestartSelectAndSound() {
        GameScene scene = play();
        // (60, 640) is the pause button; (600, 532) in the pause menu resumes.
        tap(60, 640);
        assertTrue(scene.getChildScene() instanceof PauseScene);
        assertTrue(scene.paused);
        tap(600, 532);
        assertNull(scene.getChildScene());
        assertFalse(scene.paused);
        // Back opens the pause menu; a second back keeps the same menu.
        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        PauseScene pause = (PauseScene) scene.getChildScene();
        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertSame(pause, scene.getChildScene());
        tap(600, 172);
        assertTrue(scene.getChildScene() instanceof SettingsScene);
        // The knob goes where the finger is, kept between 400 and 800.
        touch(MotionEvent.ACTION_DOWN, 520, 535);
        touch(MotionEvent.ACTION_MOVE, 300, 535);
        touch(MotionEvent.ACTION_UP, 300, 535);
        touch(MotionEvent.ACTION_DOWN, 800, 700);
        touch(MotionEvent.ACTION_MOVE, 510, 700);
        touch(MotionEvent.ACTION_UP, 510, 700);
        assertEquals(0f, game().engine.d().getMasterVolume(), 0.01f);
        assertEquals(0.275f, game().engine.c().getMasterVolume(), 0.01f);
        assertEquals(0f, prefs("sound").getFloat("sound_music", -1), 0.01f);
        assertEquals(0.275f, prefs("sound").getFloat("sound_effects", -1), 0.01f);
        // (600, 290) in the settings returns to the same pause menu.
        tap(600, 290);
        idle(0.1);
        assertSame(pause, scene.getChildScene());
        tap(600, 532);
        // Pausing the activity during a round opens the pause menu.
        controller.pause();
        assertTrue(scene.getChildScene() instanceof PauseScene);
        controller.resume();
        // (600, 412) restarts: after 5 s a new GameScene is loaded.
        tap(600, 412);
        idle(5);
        GameScene restarted = game().gameScene;
        assertNotSame(scene, restarted);
        // While a level loads, the paused activity pauses no round.
        SceneLoader.getInstance().startLevel(game().engine, 1);
        controller.pause();
        assertNull(restarted.getChildScene());
        controller.resume();
        idle(5);
        // Pause, then (600, 292) in the menu, leads to world select.
        tap(60, 640);
        tap(600, 292);
        idle(1);
        assertTrue(SceneLoader.getInstance().currentScene instanceof WorldSelectScene);
    }

    @Test
    public void theSoundKnobsGoWhereTheFingerIsOnTheScreenOnceTheLevelHasScrolled() {
        play();
        // Four seconds held right move the camera past 1100; the knobs below still follow screen
        // x.
        touch(MotionEvent.ACTION_DOWN, 200, 110);
        idle(4);
        touch(MotionEvent.ACTION_UP, 200, 110);
        assertTrue(game().camera.m() > 1100);
        tap(60, 640);
        tap(600, 172);
        // The music knob shows at 0.3, x 520 on the screen: touched there and let go, it stays.
        touch(MotionEvent.ACTION_DOWN, 520, 535);
        touch(MotionEvent.ACTION_MOVE, 520, 535);
        touch(MotionEvent.ACTION_UP, 520, 535);
        // A knob at 520 reads (520 - 400) / 400 = 0.3, so pressing and releasing on it changes
        // nothing.
        assertEquals(0.3f, prefs("sound").getFloat("sound_music", -1), 0.01f);
        touch(MotionEvent.ACTION_DOWN, 520, 535);
        touch(MotionEvent.ACTION_MOVE, 0, 535);
        touch(MotionEvent.ACTION_UP, 0, 535);
        assertEquals(0f, prefs("sound").getFloat("sound_music", -1), 0.01f);
    }
}
