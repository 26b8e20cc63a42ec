package com.talvinex.tom.escape.jerryescape;

import static com.talvinex.tom.escape.jerryescape.TestGame.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.talvinex.tom.escape.jerryescape.entities.EnemyBase;
import com.talvinex.tom.escape.jerryescape.entities.LiftPlatform;
import com.talvinex.tom.escape.jerryescape.entities.WalkingEnemy;
import com.talvinex.tom.escape.jerryescape.physics.pickups.Gem;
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

    /** Holds right until the player is past x or warps, jumping once as he passes each take-off point; lets go once he stands. */
    private static void runTo(GameScene scene, float x, float... takeOffs) {
        hold(true);
        int next = 0;
        for (int i = 0; i < 1200 && scene.player.z() < x && !scene.player.exiting; i++) {
            if (next < takeOffs.length && scene.player.z() >= takeOffs[next]) {
                jump();
                next++;
            }
            idle(1 / 60.0);
        }
        for (int i = 0; i < 60 && scene.player.groundContacts == 0 && !scene.player.exiting; i++) {
            idle(1 / 60.0);
        }
        touch(MotionEvent.ACTION_UP, 200, 110);
    }

    /** How far the player's centre rises over the next seconds from a jump, jump tapped again every frame once he is off the ground. */
    private static float rise(GameScene scene, double seconds) {
        float y = scene.player.A();
        float top = y;
        jump();
        for (int i = 0; i < seconds * 60; i++) {
            if (i > 12) {
                jump();
            }
            idle(1 / 60.0);
            top = Math.max(top, scene.player.A());
        }
        return top - y;
    }

    /**
     * Plays a castle from its start with the HUD until its boss is beaten or he is out: over the gap
     * onto the step before the boss's room, which the boss can't climb, and the fight from there. On
     * the step his feet (A() - D() / 2) are at 186.8 px, 2 px above the middle of a boss on the floor
     * (184.8 px), so a boss that meets him there is stomped: a charging one as it comes to the step
     * and turns. While the boss is in the air he stands back at the step's left end, out of its reach
     * (the type-4 boss, lunging at him, comes down against the step at x 2023, and its box and his meet
     * 107 px apart, at 1916; he stops at 1912), and while it is down he steps right until their boxes
     * meet or he is at 1956 (the run onto the step leaves him at 1961). Returns the boss's leftmost
     * and rightmost x.
     */
    private static float[] fightTheBoss(GameScene scene) {
        EnemyBase boss = all(scene, EnemyBase.class).get(0);
        runTo(scene, 1952, 1595, 1815);
        float left = Float.MAX_VALUE;
        float right = 0;
        for (int i = 0; i < 60 * 60 && !scene.levelCompleted && !scene.player.removed; i++) {
            boolean inTheAir = boss.body.getLinearVelocity().y != 0;
            float x = scene.player.z();
            boolean step = inTheAir ? x > 1915 : x < 1956 && !scene.player.a(boss);
            if (scene.player.groundContacts > 0 && step) {
                hold(!inTheAir);
            } else if (scene.player.groundContacts > 0 && scene.player.controlEnabled) {
                touch(MotionEvent.ACTION_UP, 200, 110);
            }
            idle(1 / 60.0);
            left = Math.min(left, boss.z());
            right = Math.max(right, boss.z());
        }
        return new float[] {left, right};
    }

    @Test
    public void againstAWallTheJumpIsWholeAndThePlayerSlidesDownIt() {
        GameScene scene = level(1);
        hold(true);
        idle(4);
        float x = scene.player.z();
        float y = scene.player.A();
        assertTrue(x < 1216);
        assertEquals(117, rise(scene, 0.6), 8);
        idle(1);
        assertEquals(x, scene.player.z(), 2);
        assertEquals(y, scene.player.A(), 2);
    }

    @Test
    public void afterWarpsTheGroundIsCountedOnceAndTheWayBackTakesHimOnce() {
        GameScene scene = level(1);
        // Onto the first pipe, down it to its bonus area, and back up by the return pipe there.
        runTo(scene, 1250, 1110);
        tap(960, 80);
        idle(2);
        assertTrue(scene.player.z() > 4096);
        runTo(scene, 5090, 4950);
        tap(960, 80);
        idle(3.5);
        assertEquals(2336, scene.player.z(), 40);
        assertEquals(1, scene.player.groundContacts);
        assertEquals(117, rise(scene, 0.6), 8);
        // Left into the arrow, then on to the end of its area and the way back.
        hold(false);
        idle(2);
        assertTrue(scene.player.exiting);
        idle(3);
        hold(true);
        int lifts = 0;
        float x = 0;
        float y = scene.player.body.getPosition().y;
        for (int i = 0; i < 300; i++) {
            idle(1 / 60.0);
            if (scene.player.body.getPosition().y > y + 1) {
                lifts++;
                x = scene.player.body.getPosition().x * 32;
            }
            y = scene.player.body.getPosition().y;
        }
        assertEquals(1, lifts);
        assertEquals(2560, x, 40);
    }

    @Test
    public void afterTheWayBackThePlayerStandsUntilTheDPadIsPressedAgain() {
        GameScene scene = level(1);
        // Over the first pipe and the gap into the arrow, then right along its area, let go as the way back starts.
        runTo(scene, 1920, 1110, 1730);
        idle(3);
        runTo(scene, 7000);
        idle(1.5);
        float x = scene.player.z();
        assertEquals(2560, x, 40);
        idle(1);
        assertEquals(x, scene.player.z(), 1);
        hold(true);
        idle(0.5);
        assertTrue(scene.player.z() > x + 100);
    }

    @Test
    public void levelEightsSawIsMetOnTheWayAndHurts() {
        GameScene scene = level(8);
        LiftPlatform saw = all(scene, LiftPlatform.class).get(0);
        // Under the hanging saw he is safe; a jump into it costs the small player his life.
        runTo(scene, saw.z());
        assertTrue(saw.activated && saw.isVisible());
        assertFalse(scene.player.removed);
        jump();
        idle(0.5);
        assertTrue(scene.player.removed);
    }

    @Test
    public void theDiamondComesOutOfItsBlockOnItsBodyAndIsTakenByRunningAfterIt() {
        GameScene scene = level(2);
        // Onto the step before the bonus row, off it and on under the row to the diamond's block.
        runTo(scene, 1690, 470, 925);
        int score = scene.score;
        jump();
        idle(0.5);
        assertEquals(1, all(scene, Gem.class).size());
        for (int i = 0; i < 600 && !all(scene, Gem.class).isEmpty(); i++) {
            hold(scene.player.z() < all(scene, Gem.class).get(0).z());
            idle(1 / 60.0);
        }
        assertEquals(score + 350, scene.score);
    }

    @Test
    public void theCastleBossTurnsAtItsWallsAndIsBeatenByStompsEndingTheLevel() {
        GameScene scene = level(10);
        float[] span = fightTheBoss(scene);
        assertTrue(scene.levelCompleted);
        assertFalse(scene.player.removed);
        assertTrue(span[0] > 1984 && span[1] < 3008);
        assertTrue(prefs("levels").getBoolean("world_unlocked1", false));
    }

    @Test
    public void theLungingBossOfLevel40ComesBackDownAndIsBeatenByStompsEndingTheLevel() {
        GameScene scene = level(40);
        fightTheBoss(scene);
        assertTrue(scene.levelCompleted);
        assertFalse(scene.player.removed);
        assertTrue(prefs("levels").getBoolean("world_unlocked2", false));
    }

    @Test
    public void theFlowerTakenInPlayShootsACrabDeadAndFormsZeroAndOneShootNothing() {
        GameScene scene = level(2);
        WalkingEnemy crab = all(scene, WalkingEnemy.class).get(0);
        // Under the item block: a shot does nothing, the jump brings out the mushroom and he has it.
        runTo(scene, 850, 470);
        tap(1100, 250);
        assertTrue(scene.bullets.isEmpty());
        jump();
        idle(1);
        assertEquals(1, scene.player.form);
        tap(1100, 250);
        assertTrue(scene.bullets.isEmpty());
        // Under the mush block: the big player's jump brings out the flower. Back left, up onto the
        // step, then over the star block's top to the flower.
        runTo(scene, 1430, 925);
        jump();
        idle(0.6);
        hold(false);
        for (int i = 0; i < 120 && scene.player.z() > 1262; i++) {
            idle(1 / 60.0);
        }
        jump();
        idle(0.8);
        runTo(scene, 1440, 1162, 1315);
        assertEquals(2, scene.player.form);
        // On to the gap's edge: the crab beyond it comes into view, walking towards him.
        runTo(scene, 1900);
        idle(1);
        tap(1100, 250);
        idle(1);
        assertTrue(crab.dead);
        assertFalse(scene.player.removed);
    }

    @Test
    public void aRoundAfterBuyingTheMushroomAndTheFlowerStartsInForm2AtTheUsualSpeedAndClearsAGap() {
        prefs("in_app_billing_prefs").edit().putBoolean("mushroom", true).putBoolean("flower", true).commit();
        GameScene scene = level(1);
        assertEquals(2, scene.player.form);
        hold(true);
        idle(0.5);
        assertEquals(11, scene.player.body.getLinearVelocity().x, 0.01);
        // Over the first pipe and the gap after it.
        runTo(scene, 1950, 1110, 1740);
        assertTrue(scene.player.z() > 1856 && scene.player.A() > 128);
        assertFalse(scene.player.removed);
    }

    @Test
    public void aMushroomTakenWhileAHitShrinksHimLeavesThePlayerHisSpeed() {
        GameScene scene = level(1);
        scene.player.powerUp(1);
        idle(1.5);
        // A hit, as an enemy's, and the mushroom's power-up 0.2 s into the shrink it starts.
        scene.player.powerDown();
        idle(0.2);
        scene.player.powerUp(1);
        idle(2);
        hold(true);
        idle(0.5);
        assertEquals(11, scene.player.body.getLinearVelocity().x, 0.01);
    }
}
