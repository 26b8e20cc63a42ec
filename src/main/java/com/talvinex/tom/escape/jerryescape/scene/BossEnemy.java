/*
 * Boss enemy with three jobs. Its per-frame onUpdate sets reversing from the scene's switch map
 * and checks every live bullet against itself. Its pause stops movement and starts an eight-entry
 * timing array handled by BossAttackAnimationListener. Its onDefeated writes progress to the
 * "levels" preferences before displaying a result. The BossSpikeProjectile instances this boss
 * spawns also write the reversing flag.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.GameActivity;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;
import com.talvinex.tom.escape.jerryescape.physics.Bullet;
import com.talvinex.tom.escape.jerryescape.entities.EnemyBase;
import com.talvinex.tom.escape.jerryescape.data.ResultScene;
import com.talvinex.tom.escape.jerryescape.physics.Player;

import org.andengine.c.b_2;

/**
 * Enemy whose onDefeated ends the level. It unlocks the next world, saves the bullet count, adds
 * score and shows a completion window.
 */
final class BossEnemy extends EnemyBase
{
    /**
     * Shared with every BossSpikeProjectile this boss spawns, which writes it with the same case
     * mapping as onUpdate.
     */
    boolean reversing = false;
    final GameScene scene;
    final int levelIndex;

    BossEnemy(GameScene scene, float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e bufferManager, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera, int type, Player player, GameScene controller, int index)
    {
        super(x, y, region, bufferManager, physicsWorld, bodyType, fixtureDef, camera, type, player, controller);
        this.scene = scene;
        levelIndex = index;
    }

    @Override
    public final void onUpdate()
    {
        // The switchMode result is used one-based: 1 is subtracted to index switchMap, so a result
        // of 0 would throw ArrayIndexOutOfBoundsException. Case 1 clears reversing, cases 2 and 3
        // set it, and any other case leaves it as it was.
        switch (ContactSwitchMap.switchMap[GameScene.switchMode(this.scene, this.scene.player, this, this.reversing, true) - 1])
        {
        case 1:
            reversing = false;
            break;
        case 2:
            reversing = true;
            break;
        case 3:
            reversing = true;
            break;
        default:
            break;
        }
        for (int i = 0; i < scene.bullets.size(); i++)
        {
            // A bullet counts only while this boss is not dead and the bullet's body is active.
            // Each hit plays the hit sound and destroys that bullet.
            if ((!dead) && (((Bullet)scene.bullets.get(i)).body.isActive()) && (a((b_2)scene.bullets.get(i))))
            {
                playHitSound();
                ((Bullet)scene.bullets.get(i)).destroy();
            }
        }
    }

    @Override
    public final void pause()
    {
        this.movementEnabled = false;
        // The first two entries are 0 ms and the remaining six are 150 ms. The listener spawns the
        // spike when it is called with 6.
        b(new long[] { 0L, 0L, 150L, 150L, 150L, 150L, 150L, 150L }, new BossAttackAnimationListener(this));
    }

    @Override
    public final void onDefeated()
    {
        scene.finished = true;
        GameActivity activity = GameManager.getInstance().activity;

        SharedPreferences prefs = activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
        // Integer division groups levels 21 at a time. Level 20 gives 0 + 1 = 1, level 21 gives 2
        // and level 45 gives 3, producing keys like "world_unlocked2".
        int nextWorld = scene.levelNumber / 21 + 1;
        // commit() writes synchronously, so the unlock is stored before the result is shown.
        prefs.edit().putBoolean("world_unlocked" + nextWorld, true).commit();

        scene.levelCompleted = true;
        // levelIndex 8 builds a new ResultScene; every other index reuses
        // scene.resultWindow. Both paths add the same score.
        if (levelIndex == 8)
        {
          ResultScene result = new ResultScene(scene.bufferManager);
          scene.addScore(7000);
          scene.player.stopMoving();
          if (scene.music != null)
            scene.music.f();
          if (scene.game.winSound != null)
            scene.game.winSound.e();
          scene.player.exiting = true;
          // This comes after addScore(7000), so the displayed score includes both. Each hit the
          // player can still take (form 1 or 2) adds 500.
          scene.score = (500 * scene.player.form + scene.score);
          result.display(scene, scene.camera, scene.levelNumber, scene.score, scene.countdown, scene.coins, scene.hasCoinBonus, scene.hasStarBonus, scene.hasDiamondBonus);
          int bullets = scene.bullets_count;
          prefs.edit().putInt("bullets", bullets).commit();
          // The boss is destroyed only after the result is displayed and the bullet count is
          // saved.
          destroy(true);
        }
        else
        {
          scene.addScore(7000);
          scene.player.stopMoving();
          if (scene.music != null)
            scene.music.f();
          if (scene.game.winSound != null)
            scene.game.winSound.e();
          scene.player.exiting = true;
          scene.score = (500 * scene.player.form + scene.score);
          scene.resultWindow.display(scene, scene.camera, scene.levelNumber, scene.score, scene.countdown, scene.coins, scene.hasCoinBonus, scene.hasStarBonus, scene.hasDiamondBonus);
          prefs.edit().putInt("bullets", scene.bullets_count).commit();
          destroy(true);
        }
    }
}
