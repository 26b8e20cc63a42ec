/*
 * Drives whole levels through TestGame's level(), place(), idle() and all(). The helpers at, jump
 * and take build on these: at finds a block by its z(), jump bumps it from below, and take puts
 * the player onto the item it gives. Each test then checks scene counters such as coins, score,
 * bricksBroken and blockCount. They also check the block grid, sound play counts and the types and
 * states of physics bodies.
 */
package com.talvinex.tom.escape.jerryescape;

import static com.talvinex.tom.escape.jerryescape.TestGame.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.talvinex.tom.escape.jerryescape.physics.Block;
import com.talvinex.tom.escape.jerryescape.physics.HitBlock;
import com.talvinex.tom.escape.jerryescape.physics.LaunchPad;
import com.talvinex.tom.escape.jerryescape.physics.PhysicsBodySprite;
import com.talvinex.tom.escape.jerryescape.physics.PhysicsSprite;
import com.talvinex.tom.escape.jerryescape.physics.PlatformSprite;
import com.talvinex.tom.escape.jerryescape.physics.RotatingPlatform;
import com.talvinex.tom.escape.jerryescape.physics.ZigzagPlatform;
import com.talvinex.tom.escape.jerryescape.physics.pickups.BonusItem;
import com.talvinex.tom.escape.jerryescape.physics.pickups.CoinPopup;
import com.talvinex.tom.escape.jerryescape.physics.pickups.Flower;
import com.talvinex.tom.escape.jerryescape.physics.pickups.Gem;
import com.talvinex.tom.escape.jerryescape.physics.pickups.Mushroom;
import com.talvinex.tom.escape.jerryescape.scene.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Issue 7: blocks, items and platforms, in levels loaded as world select loads them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BlocksTest {

    /**
     * Returns the first child of the type whose z() lies within 2 of x. If there is none, the test
     * fails with an AssertionError naming the type and x. A type that is not an
     * org.andengine.c.a_2 fails at the cast.
     */
    private static <T> T at(GameScene scene, Class<T> type, float x) {
        for (T t : all(scene, type)) {
            if (Math.abs(((org.andengine.c.a_2) t).z() - x) < 2) {
                return t;
            }
        }
        throw new AssertionError(type.getSimpleName() + " at " + x);
    }

    /** The player jumps from the ground (top 128) at x into the block above. */
    private static void jump(GameScene scene, float x) {
        // Placed at 172, 44 above the ground top (172 - 128), with an upward velocity of 20; the
        // 0.35 s idle covers the hit before the caller checks.
        place(scene, x, 172);
        scene.player.body.setLinearVelocity(0, 20);
        idle(0.35);
    }

    /** Puts the player onto the item of the type while there is one, for up to 3 s. */
    private static void take(GameScene scene, Class<?> type) {
        // At most 30 rounds of 0.1 s, so about 3 s. Each round looks the item up again and places
        // the player 30 above wherever it is now. The loop ends as soon as no item of the type
        // remains, and the final 0.3 s lets the pickup finish.
        for (int i = 0; i < 30 && !all(scene, type).isEmpty(); i++) {
            org.andengine.c.a_2 item = (org.andengine.c.a_2) all(scene, type).get(0);
            place(scene, item.z(), item.A() + 30);
            idle(0.1);
        }
        idle(0.3);
    }

    @Test
    public void aCoinBlockPaysForThreeSecondsThenOnceMoreAndABrickBreaksOnlyForABigPlayer() {
        GameScene scene = level(2);
        Block coins = at(scene, Block.class, 736);
        // Each paid hit gives one coin and 50 points, so three coins make 150.
        jump(scene, 736);
        assertEquals(1, scene.coins);
        assertEquals(50, scene.score);
        assertEquals(1, all(scene, CoinPopup.class).size());
        idle(1.2);
        jump(scene, 736);
        assertEquals(2, scene.coins);
        idle(3);
        jump(scene, 736);
        assertEquals(3, scene.coins);
        assertEquals(150, scene.score);
        idle(1.2);
        // The hit after the 3 s wait was the last paid one: aM is now 1, and a further hit adds no
        // coin and no popup.
        assertEquals(1, coins.aM);
        jump(scene, 736);
        assertEquals(3, scene.coins);
        assertTrue(all(scene, CoinPopup.class).isEmpty());

        idle(1.2);
        Block brick = at(scene, Block.class, 800);
        // A small player's hit on the brick plays bumpSound once and leaves the brick visible with
        // an active body.
        int bumps = game().bumpSound.getPlayCount();
        jump(scene, 800);
        assertEquals(bumps + 1, game().bumpSound.getPlayCount());
        idle(1.2);
        assertTrue(brick.isVisible() && brick.body.isActive());
        assertEquals(0, scene.bricksBroken);
        // After powerUp(1) and 2 s, the same hit breaks the brick: bricksBroken becomes 1 and the
        // score 150 + 10 = 160.
        scene.player.powerUp(1);
        idle(2);
        jump(scene, 800);
        assertFalse(brick.isVisible() || brick.body.isActive());
        assertEquals(1, scene.bricksBroken);
        assertEquals(160, scene.score);
        // The grid is indexed at x - 32. The brick found at 800 is in column 768 / 32 = 24 and the
        // coin block at 736 in column 704 / 32 = 22, both in row 256 / 32 = 8. The broken brick's
        // cell is emptied, while the coin block keeps its own.
        assertNull(scene.blockGrid[768 / 32][256 / 32]);
        assertSame(coins, scene.blockGrid[704 / 32][256 / 32]);
    }

    @Test
    public void eachItemTagGivesItsItem() {
        GameScene scene = level(2);
        jump(scene, 1312);
        take(scene, BonusItem.class);
        // The score builds step by step: BonusItem 250, Gem +350 = 600, Mushroom +100 = 700 with
        // form 1, and Flower +100 = 800 with form 2.
        assertEquals(250, scene.score);
        assertTrue(scene.player.suspended);
        assertSame(game().invincibleMusic, scene.music);
        assertTrue(game().invincibleMusic.isPlaying());
        assertTrue(all(scene, BonusItem.class).isEmpty());

        jump(scene, 1696);
        take(scene, Gem.class);
        assertEquals(600, scene.score);

        jump(scene, 1440);
        take(scene, Mushroom.class);
        assertEquals(1, scene.player.form);
        assertEquals(700, scene.score);
        assertTrue(all(scene, Mushroom.class).isEmpty());

        idle(2);
        jump(scene, 864);
        idle(1.2);
        at(scene, Flower.class, 864);
        place(scene, 864, 376);
        idle(0.3);
        assertEquals(2, scene.player.form);
        assertEquals(800, scene.score);

        idle(2);
        jump(scene, 1568);
        idle(2.5);
        org.andengine.c.a_2 balloon = null;
        for (org.andengine.c.a_2 child : scene.getChildren()) {
            // The balloon is the child whose class is exactly org.andengine.c.e.e near 1568, so
            // subclasses of that class are skipped.
            if (child.getClass() == org.andengine.c.e.e.class && Math.abs(child.z() - 1568) < 2) {
                balloon = child;
            }
        }
        assertEquals(416, balloon.A(), 1);
        // Placing the player at 494, above the balloon at 416, starts the ride. His body turns
        // kinematic, the balloon climbs past 424, and he stays balloonRideStart above it within
        // 10. 2 s later his body is dynamic again.
        place(scene, 1568, 494);
        idle(0.3);
        assertSame(BodyDef.BodyType.KinematicBody, scene.player.body.getType());
        assertTrue(balloon.A() > 424);
        assertEquals(balloon.A() + scene.balloonRideStart, scene.player.A(), 10);
        idle(2);
        assertSame(BodyDef.BodyType.DynamicBody, scene.player.body.getType());
    }

    @Test
    public void aSecondStarWhileInvincibleKeepsHimSoForItsWholeRunThenTheLevelMusicReturns() {
        // startInvincibility runs at 0 s and again at 5 s. At 11 s the suspended state and
        // invincibleMusic still hold; by 16 s both have ended and scene.music is the level's own
        // again.
        GameScene scene = level(1);
        org.andengine.a.b.a_2 music = scene.music;
        scene.player.startInvincibility();
        idle(5);
        scene.player.startInvincibility();
        idle(6);
        assertTrue(scene.player.suspended);
        assertSame(game().invincibleMusic, scene.music);
        idle(5);
        assertFalse(scene.player.suspended);
        assertSame(music, scene.music);
    }

    @Test
    public void theItemBlockPaysOnceAndTheHiddenBlockShowsWhenHitAndPays() {
        GameScene scene = level(9);
        // The item block is found as a PhysicsSprite at 1056. After its single payout aM equals
        // ac() - 1, and a second hit adds no coin.
        PhysicsSprite itemBlock = at(scene, PhysicsSprite.class, 1056);
        jump(scene, 1056);
        assertEquals(1, scene.coins);
        assertEquals(50, scene.score);
        assertEquals(1, all(scene, CoinPopup.class).size());
        assertEquals(itemBlock.ac() - 1, itemBlock.aM);
        idle(1.2);
        jump(scene, 1056);
        idle(1.2);
        assertEquals(1, scene.coins);

        PhysicsBodySprite hidden = at(scene, PhysicsBodySprite.class, 1376);
        // The hidden block starts invisible with an inactive body. The hit shows it, pays a coin
        // (score 100), counts one pickup and files the block at column 1344 / 32 = 42, row 8.
        assertFalse(hidden.isVisible() || hidden.body.isActive());
        jump(scene, 1376);
        assertTrue(hidden.isVisible() && hidden.body.isActive());
        assertEquals(2, scene.coins);
        assertEquals(100, scene.score);
        assertEquals(1, scene.pickupCount);
        assertSame(hidden, scene.blockGrid[1344 / 32][256 / 32]);

        // As when hit_block.mp3 is missing: the next hidden block's mushroom comes out, and he has it.
        game().bumpSound = null;
        idle(1.2);
        jump(scene, 1504);
        assertEquals(1, scene.player.form);
    }

    @Test
    public void theCrumblingBlockCracksInThreeStepsAndTheTrampolineLaunches() {
        GameScene scene = level(4);
        // Level 4 has one HitBlock. Standing on it at 302 takes aM to 1 by 0.7 s and 2 by 1.2 s.
        // By 1.8 s the block is detached and blockCount is 0, so the player then drops below 200.
        HitBlock block = at(scene, HitBlock.class, 1248);
        assertEquals(1, scene.blockCount);
        place(scene, 1248, 302);
        idle(0.7);
        assertEquals(1, block.aM);
        idle(0.5);
        assertEquals(2, block.aM);
        idle(0.6);
        assertNull(block.getParent());
        assertEquals(0, scene.blockCount);
        idle(1);
        assertTrue(scene.player.A() < 200);

        LaunchPad pad = at(scene, LaunchPad.class, 2576);
        place(scene, 2576, 300);
        float top = 0;
        // The launch is judged by the highest value seen over 20 steps of 0.05 s, not at one
        // instant. Afterwards the pad's body must rest at limitY within 0.01.
        for (int i = 0; i < 20; i++) {
            idle(0.05);
            top = Math.max(top, scene.player.A());
        }
        assertTrue(top > 500);
        assertEquals(pad.limitY, pad.body.getPosition().y, 0.01f);
    }

    @Test
    public void theFallingPlatformDropsOnceThePlayerLands() {
        GameScene scene = level(5);
        PlatformSprite platform = at(scene, PlatformSprite.class, 2592);
        idle(1);
        // Before anyone lands, the platform holds at 240. 0.4 s after the player is put at 330 its
        // body is dynamic, and 0.5 s later it is below 200.
        assertEquals(240, platform.A(), 0.5f);
        place(scene, 2592, 330);
        idle(0.4);
        assertSame(BodyDef.BodyType.DynamicBody, platform.body.getType());
        idle(0.5);
        assertTrue(platform.A() < 200);
    }

    @Test
    public void theRotatingPlatformMovesAndCarriesThePlayer() {
        GameScene scene = level(6);
        RotatingPlatform platform = at(scene, RotatingPlatform.class, 2360);
        // Standing at 2200 starts the platform within 0.5 s. The player is then set 13 + 44 above
        // it; the platform moves more than 20 in 0.5 s and he stays within 4 of its z().
        place(scene, 2200, 172);
        idle(0.5);
        assertTrue(platform.started);
        place(scene, platform.z(), platform.A() + 13 + 44);
        float x = platform.z();
        idle(0.5);
        assertTrue(platform.z() > x + 20);
        assertEquals(platform.z(), scene.player.z(), 4);
    }

    @Test
    public void theZigzagPlatformMovesAndCarriesThePlayer() {
        GameScene scene = level(7);
        ZigzagPlatform platform = at(scene, ZigzagPlatform.class, 2495);
        place(scene, 2400, 172);
        idle(0.6);
        assertTrue(platform.started && platform.A() > 150);
        // The zigzag platform is started from 2400 and rises above 150. The player then goes 16 +
        // 44 above it, and however it moves he stays within 4 of its z().
        place(scene, platform.z(), platform.A() + 16 + 44);
        float x = platform.z();
        idle(0.4);
        assertTrue(Math.abs(platform.z() - x) > 20);
        assertEquals(platform.z(), scene.player.z(), 4);
    }
}
