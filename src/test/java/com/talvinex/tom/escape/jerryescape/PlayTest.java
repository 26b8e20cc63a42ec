package com.talvinex.tom.escape.jerryescape;

import static com.talvinex.tom.escape.jerryescape.TestGame.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.talvinex.tom.escape.jerryescape.entities.WalkingEnemy;
import com.talvinex.tom.escape.jerryescape.physics.pickups.BonusItem;
import com.talvinex.tom.escape.jerryescape.scene.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Issue 12: levels played with the HUD controls alone, from the start of the level. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PlayTest {

    private static void hold(boolean right) {
        touch(MotionEvent.ACTION_DOWN, right ? 200 : 100, 110);
    }

    private static void jump() {
        tap(1100, 110);
    }

    /** Holds right from where the player stands until he is past x, jumping when he comes to a gap or a wall. */
    private static void runTo(GameScene scene, float x) {
        hold(true);
        float last = -1;
        for (int i = 0; i < 1200 && scene.player.z() < x && !scene.player.exiting; i++) {
            if (scene.player.groundContacts > 0 && scene.player.z() - last < 1) {
                jump();
            }
            last = scene.player.z();
            idle(1 / 60.0);
        }
    }

    /** The highest the player's centre gets above where it is in the next seconds, jump tapped every frame. */
    private static float rise(GameScene scene, double seconds) {
        float y = scene.player.A();
        float top = y;
        for (int i = 0; i < seconds * 60; i++) {
            jump();
            idle(1 / 60.0);
            top = Math.max(top, scene.player.A());
        }
        return top - y;
    }

    @Test
    public void againstAWallTheJumpIsWholeAndThePlayerSlidesDownIt() {
        GameScene scene = level(1);
        hold(true);
        idle(4);
        float x = scene.player.z();
        float y = scene.player.A();
        assertTrue(x < 1216);
        assertEquals(143, rise(scene, 0.5), 8);
        idle(1);
        assertEquals(x, scene.player.z(), 2);
        assertEquals(y, scene.player.A(), 2);
    }

    @Test
    public void afterAnArrowAndTheWayBackTheGroundIsCountedOnceAndTheWayBackTakesHimOnce() {
        GameScene scene = level(1);
        runTo(scene, 1900);
        assertTrue(scene.player.exiting);
        idle(3);
        assertSame(game().bonusMusic, scene.music);
        assertEquals(1, scene.player.groundContacts);
        hold(true);
        int lifts = 0;
        float y = scene.player.body.getPosition().y;
        for (int i = 0; i < 300 && lifts < 3; i++) {
            idle(1 / 60.0);
            if (scene.player.body.getPosition().y > y + 10) {
                lifts++;
                touch(MotionEvent.ACTION_UP, 200, 110);
            }
            y = scene.player.body.getPosition().y;
        }
        idle(2);
        assertEquals(1, lifts);
        assertEquals(2560, scene.player.z(), 40);
        assertEquals(1, scene.player.groundContacts);
        assertEquals(143, rise(scene, 1.2), 8);
    }

    @Test
    public void theStarAndTheDiamondComeOutOfTheirBlocksAndAreTakenByRunningAfterThem() {
        GameScene scene = level(2);
        runTo(scene, 1120);
        touch(MotionEvent.ACTION_UP, 200, 110);
        idle(0.5);
        jump();
        idle(0.5);
        assertEquals(1, all(scene, BonusItem.class).size());
        for (int i = 0; i < 600 && scene.score < 250; i++) {
            hold(scene.player.z() < all(scene, BonusItem.class).get(0).z());
            idle(1 / 60.0);
        }
        assertEquals(250, scene.score);
        assertTrue(scene.player.suspended);
    }

    @Test
    public void aShotHitsACrabWalkingTowardsThePlayer() {
        prefs("in_app_billing_prefs").edit().putBoolean("flower", true).commit();
        GameScene scene = level(3);
        WalkingEnemy crab = all(scene, WalkingEnemy.class).get(0);
        assertTrue(scene.player.armed);
        for (int i = 0; i < 20 && !crab.dead; i++) {
            tap(1100, 250);
            idle(0.2);
        }
        assertTrue(crab.dead);
        assertFalse(scene.player.removed);
    }
}
