/*
 * Starts GameActivity and checks the Play Games client, the social overlay on the menu,
 * interstitials and billing flags. Games.Leaderboards.scores, Games.Achievements.unlocked,
 * InterstitialAd.shownCount and Billing's owned items are static state that tests read or reset,
 * so clear() empties the first two before each test. The preferences seeded before
 * launch("play_games", "in_app_billing_prefs") decide whether the client connects and what the
 * overlay holds. Result window buttons are tapped on the ResultScene directly through this class's
 * own tap().
 */
package com.talvinex.tom.escape.jerryescape;

import static com.talvinex.tom.escape.jerryescape.TestGame.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.ViewGroup;

import billing.Billing;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.PlusOneButton;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;
import com.talvinex.tom.escape.jerryescape.manager.SceneLoader;
import com.talvinex.tom.escape.jerryescape.scene.ResultScene;
import com.talvinex.tom.escape.jerryescape.scene.StoreScene;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Issue 4: Play Games, the social overlay and billing, through GameActivity as it starts. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ServicesTest {

    @Before
    public void clear() {
        // These static collections persist across tests, so they are emptied to keep one test's
        // submissions out of the next.
        Games.Leaderboards.scores.clear();
        Games.Achievements.unlocked.clear();
    }

    private static void networkDown() {
        // A null active network makes the device look offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Starts GameActivity and waits past the splash until the main menu is built. */
    private static GameActivity startToMenu() {
        GameActivity activity = launch().get();
        idle(3);
        return activity;
    }

    private static boolean hasPlusOne(GameActivity activity) {
        // The +1 button is looked for among likeView's siblings, meaning the views in its parent.
        ViewGroup buttons = (ViewGroup) activity.likeView.getParent();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (buttons.getChildAt(i) instanceof PlusOneButton) {
                return true;
            }
        }
        return false;
    }

    /** Loads level 1 and lets its time run out, which opens the game-over result window. */
    private static ResultScene openGameOver() {
        GameManager game = GameManager.getInstance();
        SceneLoader.getInstance().loadLevel(game.engine, 1);
        idle(2);
        // Running the countdown out ends the round as game over instead of at the flag.
        game.gameScene.countdown = 0;
        idle(6);
        return (ResultScene) game.gameScene.getChildScene();
    }

    private static void tap(org.andengine.c.c.e scene, float x, float y) {
        // Events go straight to the given scene, so the tap reaches the result window without
        // passing through the engine.
        scene.a(new org.andengine.e.b.a_2(MotionEvent.ACTION_DOWN, x, y));
        scene.a(new org.andengine.e.b.a_2(MotionEvent.ACTION_UP, x, y));
    }

    @Test
    public void withANetworkTheClientConnectsAfterTheMenuAndSubmitsTheTimesPlayed() {
        prefs("play_games").edit().putInt("timesPlayedGP", 7).commit();
        GameActivity activity = launch().get();
        // Right after launch the client has not connected yet; it connects only once the menu is
        // built.
        assertFalse(GameManager.getInstance().googleApiClient.isConnected());
        idle(3);
        assertTrue(GameManager.getInstance().googleApiClient.isConnected());
        // The seeded count of 7 is submitted to the times-played leaderboard, under the ID taken
        // from the string resource.
        assertEquals(Long.valueOf(7), Games.Leaderboards.scores.get(activity.getString(R.string.leaderboard_times_played)));
    }

    @Test
    public void withoutANetworkNothingConnects() {
        networkDown();
        startToMenu();
        assertFalse(GameManager.getInstance().googleApiClient.isConnected());
        // With no network the client stays disconnected and no score is submitted.
        assertTrue(Games.Leaderboards.scores.isEmpty());
    }

    @Test
    public void theSocialOverlayShowsOnTheMenuAndHidesOnWorldSelect() {
        GameActivity activity = startToMenu();
        assertTrue(activity.likeView.isShown());
        assertTrue(hasPlusOne(activity));
        // loadMenu opens world select, which hides the overlay shown on the menu.
        SceneLoader.getInstance().loadMenu(GameManager.getInstance().engine);
        idle(1);
        assertFalse(activity.likeView.isShown());
    }

    @Test
    public void withAdsRemovedTheOverlayHasNoPlusOne() {
        prefs("in_app_billing_prefs").edit().putBoolean("remove_ads", true).commit();
        GameActivity activity = startToMenu();
        // With ads removed, the overlay leaves out the +1 button and the client does not connect.
        assertFalse(hasPlusOne(activity));
        assertFalse(GameManager.getInstance().googleApiClient.isConnected());
    }

    @Test
    public void worldSelectUnlocksTheFirstWorldAchievementWhenConnected() {
        GameActivity activity = startToMenu();
        SceneLoader.getInstance().loadMenu(GameManager.getInstance().engine);
        idle(1);
        // Opening world select while connected unlocks the first world achievement.
        assertTrue(Games.Achievements.unlocked.contains(activity.getString(R.string.achievement_world_1_unlocked)));
    }

    @Test
    public void anInterstitialShowsWhenTheGameOverResultOpens() {
        startToMenu();
        // The static counter is reset after launch so that only the game-over interstitial is
        // counted.
        InterstitialAd.shownCount = 0;
        openGameOver();
        assertEquals(1, InterstitialAd.shownCount);
    }

    @Test
    public void theResultButtonsOpenTheirListsWhenConnectedAndOnlyConnectWhenNot() {
        GameActivity activity = startToMenu();
        // Disconnecting first shows that the first tap only connects the client.
        GameManager.getInstance().googleApiClient.disconnect();
        ResultScene result = openGameOver();
        // Achievements at (480, 602) and leaderboards at (600, 602): the window is centred on the camera.
        tap(result, 480, 602);
        assertTrue(GameManager.getInstance().googleApiClient.isConnected());
        // That first tap opens no list.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        tap(result, 480, 602);
        // Once connected, the same tap starts the achievements list.
        assertEquals(1234567, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        tap(result, 600, 602);
        assertEquals(123456, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void theStoreWithNothingOwnedChangesNoUnlockFlag() {
        GameActivity activity = startToMenu();
        SharedPreferences billingPrefs = prefs("in_app_billing_prefs");
        billingPrefs.edit().putBoolean("world_unlocked2", true).commit();
        GameManager game = GameManager.getInstance();
        assertNotNull(new StoreScene(game.camera, game, game.bufferManager, SceneLoader.getInstance().currentScene, game.engine, false, 0, null, false));
        // A store built with nothing owned leaves the billing preferences exactly as seeded.
        assertEquals("{world_unlocked2=true}", billingPrefs.getAll().toString());
        assertFalse(GameManager.getInstance().adsRemoved);
        // The owned item is set in a try block and reset in finally, so that static state does not
        // leak into other tests.
        Billing.setOwned("unlock_world_2", true);
        try {
            activity.storeHelper.onStoreOpened();
        } finally {
            Billing.setOwned("unlock_world_2", false);
        }
        // Owning unlock_world_2 sets the flag world_unlocked1, and world_unlocked3 is left absent.
        assertTrue(billingPrefs.getBoolean("world_unlocked1", false));
        assertNull(billingPrefs.getAll().get("world_unlocked3"));
    }
}
