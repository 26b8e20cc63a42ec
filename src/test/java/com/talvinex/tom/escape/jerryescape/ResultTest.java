/*
 * Drives GameActivity under Robolectric through finished levels, timed-out rounds and the store,
 * checking what the result window shows and what ends up in shared preferences. start() launches
 * the activity past the splash before each test. play() loads a level through the SceneLoader
 * singleton, and finish() then moves the player onto the flag, which makes a ResultScene the
 * level's child scene. parts() reads that window's texts and star sprites in child order, so index
 * 0 is the message line and index 1 the score line. The "levels", "play_games" and
 * "in_app_billing_prefs" preference files carry state from one round to the next within a test.
 */
package com.talvinex.tom.escape.jerryescape;

import static com.talvinex.tom.escape.jerryescape.TestGame.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import com.talvinex.tom.escape.jerryescape.data.ResultScene;
import com.talvinex.tom.escape.jerryescape.manager.SceneLoader;
import com.talvinex.tom.escape.jerryescape.physics.PhysicsBodySprite;
import com.talvinex.tom.escape.jerryescape.scene.GameScene;
import com.talvinex.tom.escape.jerryescape.scene.StoreScene;
import com.talvinex.tom.escape.jerryescape.scene.WorldSelectScene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.f.b_2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 9: level complete, progress, rating, game over and store, from levels played through GameActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ResultTest {
    /**
     * Kept so that shadowOf(activity) can read the activities the result buttons and the rating
     * dialog start.
     */
    private GameActivity activity;

    @Before
    public void start() throws Exception {
        // StartTest shows that the first-run notice is an AlertDialog and that it stops appearing
        // once isFirstRun is false. Setting it here keeps that notice from becoming the latest
        // dialog, which rating() would otherwise pick up.
        prefs("cookie_google_play_policy").edit().putBoolean("isFirstRun", false).commit();
        activity = launch().get();
        idle(3);
    }

    /** The level, its countdown over. */
    private static GameScene play(int level) {
        // The level is built inside the shared GameManager, so the returned scene is whatever
        // game().gameScene holds after the wait.
        SceneLoader.getInstance().loadLevel(game().engine, level);
        idle(5);
        return game().gameScene;
    }

    /** Runs to the flag with the given score; the window shows 3.5 s later. */
    private static ResultScene finish(GameScene scene, int score) {
        // The score is added before the player reaches the flag because the result window reads it
        // at the moment the level ends.
        scene.addScore(score);
        scene.player.body.setTransform(3110 / 32f, 200 / 32f, 0);
        idle(4);
        // This cast holds only after the wait, since the window is attached after the delay.
        return (ResultScene) scene.getChildScene();
    }

    /** The window's texts (message, score, time and coins) or its stars (bottom, middle, top). */
    private static <T> List<T> parts(ResultScene window, Class<T> kind) {
        List<T> found = new ArrayList<>();
        // Only the first child's children are searched, because the window's texts and stars sit
        // under that one container.
        for (org.andengine.c.a_2 child : window.getChildren().get(0).getChildren()) {
            // The test compares exact classes, so subclasses of the requested class are not
            // collected.
            if (child.getClass() == kind) {
                found.add(kind.cast(child));
            }
        }
        return found;
    }

    private static AlertDialog rating() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A dialog that has already been dismissed also yields null, so assertNull checks that no
        // new dialog is open even when an older one exists.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs the work the click posted before the test asserts on
        // preferences or started activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewBestCountsUpWithItsStarsIsSavedAndUnlocksTheNextLevelWhichNextLoads() {
        GameScene scene = play(1);
        ResultScene window = finish(scene, 700);
        // The list holds the live text objects, so reading them after the count-up shows their
        // final text.
        List<b_2> texts = parts(window, b_2.class);
        // This tap lands while the count-up is still running, and it leaves the same round in
        // place, as the next assert shows.
        tap(700, 62);
        assertSame(scene, game().gameScene);
        idle(3);
        assertEquals(string(R.string.score) + "\t\t\t\n700", texts.get(1).getText());
        List<org.andengine.c.e.f> stars = parts(window, org.andengine.c.e.f.class);
        assertEquals(0, stars.get(1).aM);
        assertEquals(1, stars.get(2).aM);
        assertEquals(string(R.string.newhigh), texts.get(0).getText());
        assertEquals(1, game().newHighSound.getPlayCount());
        // points0 stores level 1's entry, a pair joined by a comma. StartTest's "0,3;0,2" shows
        // that a semicolon separates the entries of later levels.
        assertEquals("700,2", prefs("levels").getString("points0", ""));

        // Once the count-up has ended, the same tap loads level 2 instead.
        tap(700, 62);
        idle(5);
        assertEquals(2, game().gameScene.levelNumber);
        // Setting countdown to zero ends level 2 by running out of time. The tap that follows
        // opens world select, as in the game-over test.
        game().gameScene.countdown = 0;
        idle(2);
        tap(720, 102);
        idle(1);
        WorldSelectScene select = (WorldSelectScene) SceneLoader.getInstance().currentScene;
        int open = 0;
        int rating = -1;
        // Only unlocked level buttons are registered as touch areas, so counting LevelButton areas
        // gives 2: level 1 and the newly unlocked level 2.
        for (org.andengine.c.c.d area : select.getTouchAreas()) {
            open += area.getClass().getSimpleName().equals("LevelButton") ? 1 : 0;
        }
        for (org.andengine.c.a_2 child : select.levelLayer.getChildren()) {
            // The loop keeps the value of the last rating sprite. Level 1 is the only rated level,
            // so there is just one.
            rating = child.getClass() == org.andengine.c.e.f.class ? ((org.andengine.c.e.f) child).aM : rating;
        }
        assertEquals(2, open);
        assertEquals(1, rating);
    }

    @Test
    public void scoresUnderFortyCountUpToTheirValueAndEndWithTheHighScoreLine() {
        // A score of 30 still counts up to its exact value and ends on the new-high line, because
        // no best was stored before.
        ResultScene window = finish(play(1), 30);
        idle(3);
        List<b_2> texts = parts(window, b_2.class);
        assertEquals(string(R.string.score) + "\t\t\t\n30", texts.get(1).getText());
        assertEquals(string(R.string.newhigh), texts.get(0).getText());
        // As the replay test shows, this tap starts a new level 1 round, which the next finish()
        // ends with 0.
        tap(500, 62);
        idle(5);
        texts = parts(finish(game().gameScene, 0), b_2.class);
        idle(3);
        assertEquals(string(R.string.score) + "\t\t\t\n0", texts.get(1).getText());
        // A 0 below the saved 30 shows the stored best instead of the new-high line.
        assertEquals(string(R.string.highscore) + " 30", texts.get(0).getText());
    }

    @Test
    public void anOldBestShowsTheHighScoreStaysSavedAndReplayRestartsOnceReady() {
        // The stored best of 900 is seeded before the level loads, so the round compares against
        // it.
        prefs("levels").edit().putString("points0", "900,3").commit();
        GameScene scene = play(1);
        ResultScene window = finish(scene, 500);
        idle(3);
        List<b_2> texts = parts(window, b_2.class);
        assertEquals(string(R.string.highscore) + " 900", texts.get(0).getText());
        assertEquals(1, parts(window, org.andengine.c.e.f.class).get(1).aM);
        assertEquals(0, game().newHighSound.getPlayCount());
        // A lower score of 500 leaves the saved entry unchanged and plays no new-high sound.
        assertEquals("900,3", prefs("levels").getString("points0", ""));
        tap(500, 62);
        idle(1);
        // After the count-up, this tap replaces the round with a fresh level 1 scene.
        assertNotSame(scene, game().gameScene);
        assertEquals(1, game().gameScene.levelNumber);
    }

    @Test
    public void ratingOkSavesAndOpensTheStorePage() {
        finish(play(1), 100);
        idle(1);
        // The dialog appears after a finished level while gameRated is unset.
        click(rating(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(prefs("play_games").getBoolean("gameRated", false));
        Intent page = shadowOf(activity).getNextStartedActivity();
        // OK saves gameRated and then starts a view intent for the app's own package on the store.
        assertEquals("market://details?id=" + activity.getPackageName(), page.getDataString());
    }

    @Test
    public void ratingLaterHidesItForThisRunAndNeverSavesIt() {
        finish(play(1), 100);
        idle(1);
        AlertDialog first = rating();
        click(first, DialogInterface.BUTTON_NEGATIVE);
        // "Later" dismisses the dialog without writing gameRated.
        assertFalse(prefs("play_games").getBoolean("gameRated", false));
        tap(500, 62);
        idle(5);
        finish(game().gameScene, 100);
        idle(1);
        // Within this run the dialog stays hidden after later finishes, because
        // game().rateDismissed is still set.
        assertNull(rating());
        // A new start forgets "Later".
        game().rateDismissed = false;
        tap(500, 62);
        idle(5);
        finish(game().gameScene, 100);
        idle(1);
        // The neutral button saves gameRated just like OK does.
        click(rating(), DialogInterface.BUTTON_NEUTRAL);
        assertTrue(prefs("play_games").getBoolean("gameRated", false));
        // Unlike OK, the neutral button starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void gameOverOpensGameServicesAndTheStoreAndTheMenuOpensTheLevelsWorld() {
        // Level 21 is used so that the game-over menu has to open world select on the second
        // world.
        GameScene scene = play(21);
        scene.countdown = 0;
        idle(2);
        tap(480, 602);
        // ServicesTest places achievements at this spot and leaderboards at (600, 602), so each
        // request code identifies which list was opened.
        assertEquals(1234567, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        tap(600, 602);
        assertEquals(123456, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // The result window is kept because the store opens as its child, not as a child of the
        // level.
        org.andengine.c.c.e result = scene.getChildScene();
        tap(720, 602);
        assertTrue(result.getChildScene() instanceof StoreScene);
        tap(600, 85);
        // Closing the store returns to the result window with no child scene.
        assertNull(result.getChildScene());
        tap(720, 102);
        idle(1);
        // StartTest's right arrow moves the level layer to -1200, the second world, which starts
        // at level 21.
        assertEquals(-1200f, ((WorldSelectScene) SceneLoader.getInstance().currentScene).levelLayer.z(), 0.01f);
    }

    @Test
    public void theStoreSpendsCoinsOnPowerUpsOnlyWhenEnoughIgnoresRealMoneyScrollsAndCloses() {
        // Seeding 250 coins is enough for one item costing 200 but not for a second one.
        prefs("play_games").edit().putInt("coinsCollectedGP", 250).commit();
        SceneLoader.getInstance().loadMenu(game().engine);
        idle(1);
        WorldSelectScene select = (WorldSelectScene) SceneLoader.getInstance().currentScene;
        tap(1080, 120);
        StoreScene store = (StoreScene) select.getChildScene();
        tap(930, 250);
        // 250 minus 200 leaves 50, and the item's flag is stored in the billing preferences.
        assertEquals(50, prefs("play_games").getInt("coinsCollectedGP", 0));
        assertTrue(prefs("in_app_billing_prefs").getBoolean("mushroom", false));
        assertEquals(string(R.string.store_purchase_successfull), ShadowToast.getTextOfLatestToast());
        tap(1190, 250);
        // With 50 coins left, the second item is refused: the balance stays the same, no flag is
        // set, and a no-coins toast appears.
        assertEquals(50, prefs("play_games").getInt("coinsCollectedGP", 0));
        assertFalse(prefs("in_app_billing_prefs").getBoolean("flower", false));
        assertEquals(string(R.string.store_purchase_no_coins), ShadowToast.getTextOfLatestToast());
        tap(150, 250);
        // The real-money item changes nothing here, neither the flag nor game().adsRemoved.
        assertFalse(prefs("in_app_billing_prefs").getBoolean("remove_ads", false));
        assertFalse(game().adsRemoved);

        org.andengine.c.a_2 cards = store.getChildren().get(1);
        // Events go straight to the engine so that the drag moves 300 to the left.
        game().engine.onTouch(new org.andengine.e.b.a_2(MotionEvent.ACTION_DOWN, 800, 500));
        game().engine.onTouch(new org.andengine.e.b.a_2(MotionEvent.ACTION_MOVE, 500, 500));
        game().engine.onTouch(new org.andengine.e.b.a_2(MotionEvent.ACTION_UP, 500, 500));
        // The card layer moves by the full drag distance: 500 minus 800 is -300.
        assertEquals(-300f, cards.z(), 0.01f);
        tap(600, 85);
        assertNull(select.getChildScene());
        assertFalse(game().storeOpen);
    }

    /** Level 3's one hidden block shows and is solid. */
    private static boolean hiddenShown(GameScene scene) {
        // Returns at the first ItemPickupSprite. A level without one throws, so the check fails
        // loudly instead of quietly returning false.
        for (org.andengine.c.a_2 child : scene.getChildren()) {
            if (child.getClass().getSimpleName().equals("ItemPickupSprite")) {
                return child.isVisible() && ((PhysicsBodySprite) child).body.isActive();
            }
        }
        throw new AssertionError("no hidden block");
    }

    @Test
    public void powerUpsBoughtAtWorldSelectAreUsedUpByTheNextRoundAndHiddenBlocksShowFromTheLevelStore() {
        // 850 coins less the 50 checked below means 800 are spent on three items. Since the first
        // item costs 200, the other two cost 600 between them.
        prefs("play_games").edit().putInt("coinsCollectedGP", 850).commit();
        SceneLoader.getInstance().loadMenu(game().engine);
        idle(1);
        tap(1080, 120);
        tap(930, 250);
        tap(1190, 250);
        // The swipe scrolls the cards so that the third item can be reached at (810, 250).
        touch(MotionEvent.ACTION_DOWN, 1000, 500);
        touch(MotionEvent.ACTION_MOVE, 100, 500);
        touch(MotionEvent.ACTION_UP, 100, 500);
        tap(810, 250);
        assertEquals(50, prefs("play_games").getInt("coinsCollectedGP", 0));
        tap(600, 85);
        GameScene scene = play(3);
        // Bought items apply to the next round that loads, and the billing flags are then all
        // cleared.
        assertEquals(2, scene.player.form);
        assertTrue(hiddenShown(scene));
        assertFalse(prefs("in_app_billing_prefs").getAll().containsValue(true));
        tap(60, 640);
        // These taps end the round. After the wait, game().gameScene holds a fresh level 3 scene
        // without the items.
        tap(600, 412);
        idle(5);
        scene = game().gameScene;
        assertEquals(0, scene.player.form);
        assertFalse(hiddenShown(scene));
        // The level's store sells no coin items: the flag is set as a purchase sets it.
        prefs("in_app_billing_prefs").edit().putBoolean("hidden_block", true).commit();
        // Closing the level's store applies the stored flag to the running scene, so the hidden
        // block shows again.
        tap(860, 650);
        tap(600, 85);
        assertTrue(hiddenShown(scene));
    }

    @Test
    public void theStoreFromALevelHandsTheBalanceToTheHudOnClosing() {
        GameScene scene = play(1);
        // The balance is changed after the level loads, so the HUD can only get 123 when the store
        // closes.
        prefs("play_games").edit().putInt("coinsCollectedGP", 123).commit();
        tap(860, 650);
        assertTrue(scene.getChildScene() instanceof StoreScene);
        tap(600, 85);
        assertNull(scene.getChildScene());
        assertEquals(123, game().gameHud.coins);
        assertEquals(0f, scene.hud.A(), 0f);
        // Closing the store also leaves the round unpaused.
        assertFalse(scene.paused);
    }
}
