/*
 * Loads levels through TestGame and checks enemies against the player, against bullets and against
 * each other. stomp drops the player onto an enemy, place and idle move him and let time pass, and
 * tap(1100, 250) puts a bullet into scene.bullets once form is 2. Tests read velocities and flags
 * such as dead, activated and stopped, as well as score, enemiesDefeated and the child scene that
 * follows. The enemy-kind test sets player.locked in each of its levels. The last test fights a
 * castle boss to the end and checks the levels preferences.
 */
package com.talvinex.tom.escape.jerryescape;

import static com.talvinex.tom.escape.jerryescape.TestGame.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talvinex.tom.escape.jerryescape.entities.BouncingEnemy;
import com.talvinex.tom.escape.jerryescape.entities.ChaserEnemy;
import com.talvinex.tom.escape.jerryescape.entities.CollapsingEnemy;
import com.talvinex.tom.escape.jerryescape.entities.DroppingEnemy;
import com.talvinex.tom.escape.jerryescape.entities.EnemyBase;
import com.talvinex.tom.escape.jerryescape.entities.FallingBlock;
import com.talvinex.tom.escape.jerryescape.entities.GroundTrap;
import com.talvinex.tom.escape.jerryescape.entities.JumpingEnemy;
import com.talvinex.tom.escape.jerryescape.entities.LiftPlatform;
import com.talvinex.tom.escape.jerryescape.entities.PatrolEnemy;
import com.talvinex.tom.escape.jerryescape.entities.PendulumEnemy;
import com.talvinex.tom.escape.jerryescape.entities.RisingEnemy;
import com.talvinex.tom.escape.jerryescape.entities.RollingBall;
import com.talvinex.tom.escape.jerryescape.entities.ScrollingObstacle;
import com.talvinex.tom.escape.jerryescape.entities.SlidingHazard;
import com.talvinex.tom.escape.jerryescape.entities.SlidingPlatform;
import com.talvinex.tom.escape.jerryescape.entities.WalkingEnemy;
import com.talvinex.tom.escape.jerryescape.entities.WanderingEnemy;
import com.talvinex.tom.escape.jerryescape.physics.Bullet;
import com.talvinex.tom.escape.jerryescape.physics.entities.Projectile;
import com.talvinex.tom.escape.jerryescape.scene.GameScene;
import com.talvinex.tom.escape.jerryescape.scene.ResultScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Issue 8: enemies and bosses, in levels loaded as world select loads them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EnemiesTest {

    /** The scene's children of the type, left to right. */
    /** The player drops onto the enemy from just above it. */
    private static void stomp(GameScene scene, org.andengine.c.a_2 enemy) {
        // Starts 90 above the enemy with a small downward velocity of 2, so contact comes from
        // above; the 0.25 s idle covers the landing.
        place(scene, enemy.z(), enemy.A() + 90);
        scene.player.body.setLinearVelocity(0, -2);
        idle(0.25);
    }

    @Test
    public void aWalkingEnemyIsStompedAndOneTouchedFromTheSideHurtsThePlayer() {
        GameScene scene = level(3);
        WalkingEnemy first = all(scene, WalkingEnemy.class).get(0);
        WalkingEnemy second = all(scene, WalkingEnemy.class).get(1);
        // Walkers start moving left at 3.5. A stomp kills one for 100 points and adds 1 to
        // enemiesDefeated.
        assertEquals(-3.5f, first.body.getLinearVelocity().x, 0.1f);
        int score = scene.score;
        stomp(scene, first);
        assertTrue(first.dead);
        assertEquals(score + 100, scene.score);
        assertEquals(1, scene.enemiesDefeated);

        // The powered-up player is placed 250 to the left and waited on for up to 4 s, in 0.1 s
        // steps, until a side touch drops his form to 0. He is then locked but not removed. After
        // 2 s a second touch, 40 to the left, removes him and ResultScene follows.
        scene.player.powerUp(1);
        idle(1.5);
        place(scene, second.z() - 250, 176);
        for (int i = 0; i < 40 && scene.player.form > 0; i++) {
            idle(0.1);
        }
        assertEquals(0, scene.player.form);
        assertTrue(scene.player.locked);
        assertFalse(scene.player.removed);
        idle(2);
        place(scene, second.z() - 40, 176);
        idle(0.2);
        assertTrue(scene.player.removed);
        assertTrue(scene.getChildScene() instanceof ResultScene);
    }

    @Test
    public void aShellStopsWhenStompedAndSlidesWhenKickedKnockingOthersAway() {
        GameScene scene = level(5);
        PatrolEnemy shell = all(scene, PatrolEnemy.class).get(0);
        WalkingEnemy walker = all(scene, WalkingEnemy.class).get(0);
        // The shell moves left at 3; the stomp stops it and sets aM to ac() - 1.
        assertEquals(-3f, shell.body.getLinearVelocity().x, 0.1f);
        stomp(scene, shell);
        assertTrue(shell.stopped);
        assertEquals(shell.ac() - 1, shell.aM);
        assertEquals(0f, shell.body.getLinearVelocity().x, 0.1f);
        // Standing 200 away first, then 50 away, sends the stopped shell right at 19.
        place(scene, shell.z() - 200, 176);
        idle(0.1);
        int score = scene.score;
        place(scene, shell.z() - 50, 176);
        idle(0.2);
        assertEquals(19f, shell.body.getLinearVelocity().x, 0.5f);
        // Up to 1 s is allowed for the sliding shell to reach the walker. The shell keeps its 19
        // after the kill, the score gains only the walker's 100, and the player survives.
        for (int i = 0; i < 10 && !walker.dead; i++) {
            idle(0.1);
        }
        assertTrue(walker.dead);
        assertFalse(shell.dead);
        assertEquals(19f, shell.body.getLinearVelocity().x, 0.5f);
        assertEquals(score + 100, scene.score);
        assertFalse(scene.player.removed);
    }

    @Test
    public void aBulletKillsWhatBulletsKillAndLeavesAnUnkillableHazardAlone() {
        GameScene scene = level(8);
        ChaserEnemy frog = all(scene, ChaserEnemy.class).get(0);
        LiftPlatform saw = all(scene, LiftPlatform.class).get(0);
        // With form 2 the tap puts exactly one bullet into scene.bullets, and it is gone within
        // 0.5 s.
        scene.player.form = 2;
        int score = scene.score;
        place(scene, saw.z() - 200, saw.A() + 24);
        idle(1 / 60.0);
        tap(1100, 250);
        assertEquals(1, scene.bullets.size());
        idle(0.5);
        assertTrue(scene.bullets.isEmpty());
        // The shot activates the saw, but the saw stays alive and visible and the score is
        // unchanged.
        assertTrue(saw.activated);
        assertFalse(saw.dead);
        assertTrue(saw.isVisible());
        assertEquals(score, scene.score);

        // From 90 left of the frog at its height, the same tap kills it for 100 and the bullet is
        // used up.
        place(scene, frog.z() - 90, frog.A());
        idle(1 / 60.0);
        tap(1100, 250);
        idle(0.2);
        assertTrue(frog.dead);
        assertEquals(score + 100, scene.score);
        assertTrue(scene.bullets.isEmpty());
    }

    @Test
    public void eachEnemyKindMovesAndAttacksAsItsClassSaysOnceNearTheCamera() {
        GameScene scene = level(11);
        // player.locked is set before any placement, here and again for levels 12 and 13.
        scene.player.locked = true;
        // The egg is in view from the start: it drops and is gone.
        DroppingEnemy egg = all(scene, DroppingEnemy.class).get(0);
        assertTrue(egg.A() < 500);
        idle(1);
        assertTrue(egg.dead);
        // One out of view waits for the camera, and drops only then.
        DroppingEnemy late = all(scene, DroppingEnemy.class).get(1);
        float lateY = late.A();
        assertFalse(late.dead || late.activated);
        BouncingEnemy turtle = all(scene, BouncingEnemy.class).get(0);
        place(scene, turtle.z() - 300, 176);
        idle(0.3);
        // Turtle and ball each move left at 4 once the player is 300 away.
        assertEquals(-4f, turtle.body.getLinearVelocity().x, 0.1f);
        RollingBall ball = all(scene, RollingBall.class).get(0);
        place(scene, ball.z() - 300, 176);
        idle(0.3);
        assertEquals(-4f, ball.body.getLinearVelocity().x, 0.1f);
        // The block waits for the player within 128 px, drops and becomes ground.
        CollapsingEnemy block = all(scene, CollapsingEnemy.class).get(0);
        place(scene, block.z() - 200, 176);
        idle(0.5);
        assertFalse(block.activated);
        place(scene, block.z() - 100, 176);
        idle(1.5);
        assertEquals("ground", block.body.getUserData());
        assertEquals(192, block.A(), 4);
        SlidingPlatform bomb = all(scene, SlidingPlatform.class).get(0);
        // The bomb rises by more than 2 and at most 20 within 0.5 s of the player coming 250 away.
        float bombY = bomb.A();
        place(scene, bomb.z() - 250, 176);
        idle(0.5);
        assertTrue(bomb.A() > bombY + 2 && bomb.A() <= bombY + 20);
        // The late egg drops only now that the player is 300 from it. Within 2 s it is dead and
        // more than 100 below where it began.
        place(scene, late.z() - 300, 176);
        idle(2);
        assertTrue(late.dead && late.A() < lateY - 100);

        scene = level(12);
        scene.player.locked = true;
        JumpingEnemy fish = all(scene, JumpingEnemy.class).get(0);
        // The player falls in from above at the start: the fish leaps at him and glides down.
        assertTrue(fish.A() > 300);
        assertTrue(fish.z() < 1300 - 100);
        assertTrue(fish.body.getLinearVelocity().x < 0);
        // The bird moves left at 3.5, and its first fixture is a sensor, checked by index 0.
        ScrollingObstacle bird = all(scene, ScrollingObstacle.class).get(0);
        place(scene, bird.z() - 200, 176);
        idle(0.3);
        assertEquals(-3.5f, bird.body.getLinearVelocity().x, 0.1f);
        assertTrue(bird.body.getFixtureList().get(0).isSensor());
        // The spider rises more than 20 within 1 s of the player coming 300 away.
        FallingBlock spider = all(scene, FallingBlock.class).get(0);
        float spiderY = spider.A();
        place(scene, spider.z() - 300, 176);
        idle(1);
        assertTrue(spider.A() > spiderY + 20);
        PendulumEnemy cactus = all(scene, PendulumEnemy.class).get(0);
        float cactusY = cactus.A();
        place(scene, cactus.z() - 250, 176);
        float top = 0;
        // Tracks the highest value over 3 s in 0.1 s steps: the cactus peaks 105 above its start,
        // within 5.
        for (int i = 0; i < 30; i++) {
            idle(0.1);
            top = Math.max(top, cactus.A());
        }
        assertEquals(cactusY + 105, top, 5);
        RisingEnemy fireball = all(scene, RisingEnemy.class).get(0);
        top = 0;
        // The fireball is watched from the same spot for another 3 s and must pass 400.
        for (int i = 0; i < 30; i++) {
            idle(0.1);
            top = Math.max(top, fireball.A());
        }
        assertTrue(top > 400);

        scene = level(13);
        scene.player.locked = true;
        // The wanderer's G() already differs from 0 right after the level loads.
        assertNotEquals(0f, all(scene, WanderingEnemy.class).get(0).G(), 0f);
        SlidingHazard jumper = all(scene, SlidingHazard.class).get(0);
        float jumperY = jumper.A();
        // With the player 114 away, the jumper rises more than 200 in 1 s. The saw's G() is
        // nonzero 0.5 s after he stands 200 from it.
        place(scene, jumper.z() - 114, 176);
        idle(1);
        assertTrue(jumper.A() > jumperY + 200);
        LiftPlatform saw = all(scene, LiftPlatform.class).get(0);
        place(scene, saw.z() - 200, saw.A() + 24);
        idle(0.5);
        assertNotEquals(0f, saw.G(), 0f);
        GroundTrap cannon = all(scene, GroundTrap.class).get(0);
        place(scene, cannon.z() - 300, 176);
        // Waits up to 6 s for the first Projectile. By then the cannon's stepCount is 2 and the
        // shot is to its left; 0.3 s later the shot moves left at 3.5.
        for (int i = 0; i < 60 && all(scene, Projectile.class).isEmpty(); i++) {
            idle(0.1);
        }
        Projectile shot = all(scene, Projectile.class).get(0);
        assertEquals(2, cannon.stepCount);
        assertTrue(shot.z() < cannon.z());
        idle(0.3);
        assertEquals(-3.5f, shot.body.getLinearVelocity().x, 0.1f);
    }

    @Test
    public void theCastleBossNeedsItsHitsThenUnlocksTheNextWorldAndShowsTheWindow() {
        GameScene scene = level(70);
        EnemyBase boss = all(scene, EnemyBase.class).get(0);
        // 1.2 s at 300 to the right of the boss start the fight: bossActive is set, scene.music is
        // bossMusic, and stunFrames is 8.
        place(scene, boss.z() + 300, 176);
        idle(1.2);
        assertTrue(game().bossActive);
        assertSame(game().bossMusic, scene.music);
        assertEquals(8, boss.stunFrames);
        // This bullets_count of 3 is what the levels preferences hold afterwards as bullets.
        scene.bullets_count = 3;
        int score = scene.score;
        boolean shot = false;
        // Eight bullets are made 40 left of the boss, 1.1 s apart, each added to scene.bullets and
        // to the scene by hand. The boss lives until the eighth; shot records whether any
        // Projectile existed after any of the rounds.
        for (int i = 0; i < 8; i++) {
            assertFalse(boss.dead);
            Bullet bullet = new Bullet(scene, boss.z() - 40, boss.A(), true);
            scene.bullets.add(bullet);
            scene.c(bullet);
            idle(1.1);
            shot |= !all(scene, Projectile.class).isEmpty();
        }
        assertTrue(boss.dead);
        assertTrue(shot);
        idle(3);
        assertTrue(scene.finished);
        assertTrue(scene.getChildScene() instanceof com.talvinex.tom.escape.jerryescape.data.ResultScene);
        // The unlock key uses integer division, 70 / 21 + 1 = 3 + 1 = 4, so world_unlocked4 must
        // be true.
        assertTrue(prefs("levels").getBoolean("world_unlocked" + (70 / 21 + 1), false));
        assertEquals(3, prefs("levels").getInt("bullets", 0));
        // The finish adds 7000 plus 500 for each form step the player has.
        assertEquals(score + 7000 + 500 * scene.player.form, scene.score);
    }
}
