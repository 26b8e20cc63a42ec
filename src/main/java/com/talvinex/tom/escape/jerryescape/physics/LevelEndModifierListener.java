/*
 * Runs the end-of-level sequence once the first modifier finishes. The player gets a foot contact
 * and an animation and the level-end sound is triggered. A 1 s k modifier then runs from z() to
 * z() plus an offset. When it ends, an a_2 modifier with arguments 1.5, 1, 0 is added, aF is
 * cleared and the frame reset. 1.5 s later the player is stopped, the result window is shown with
 * the scene's score, countdown, coins and bonus flags, and form, level number and bullet count are
 * saved to preferences.
 */
package com.talvinex.tom.escape.jerryescape.physics;

import com.talvinex.tom.escape.jerryescape.GameActivity;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;
import com.talvinex.tom.escape.jerryescape.scene.GameScene;

import org.andengine.c.a.k;

public final class LevelEndModifierListener implements org.andengine.c.a.h.a_2 {
    final Player player;
    final GameScene scene;

    public LevelEndModifierListener(Player player, GameScene scene) {
        this.player = player;
        this.scene = scene;
    }

    @Override
    public final void a(Object pItem) {
    }

    @Override
    public final void a(org.andengine.g.g.g pModifier, Object pItem) {
        player.footContacts = 1;
        player.updateAnimation();
        // Offset for the k modifier: 431 px for forms above 0, 423 px for form 0 or below; with
        // z() at 1000 it runs to 1431 or 1423.
        float val = 431;
        if (player.form <= 0) {
            val = 423;
        }

        if (GameManager.getInstance().levelEndSound != null) {
            GameManager.getInstance().levelEndSound.e();
        }
        player.a(new k(1.0f, player.z(), val + player.z(), new org.andengine.c.a.h.a_2() {
            @Override
            public void a(Object pItem) {
            }

            @Override
            public void a(org.andengine.g.g.g pModifier, Object pItem) {

                player.a(new org.andengine.c.a.a_2(1.5f, 1, 0));

                player.aF = false;
                player.resetAnimationFrame();
                player.a(new org.andengine.b.b.b.b(1.5f,
                        new org.andengine.b.b.b.a_2() {
                            @Override
                            public void a(org.andengine.b.b.b.b timerHandler) {
                                scene.player.stopMoving();
                                final GameActivity mainActivity = scene.game.activity;
                                scene.resultWindow.display(scene, scene.camera, scene.levelNumber, scene.score, scene.countdown, scene.coins, scene.hasCoinBonus, scene.hasStarBonus, scene.hasDiamondBonus);
                                // commit() writes synchronously, one edit per key. playerState
                                // gets the form and playerStateInLevel the level it was reached
                                // in, so the two can be read together.
                                scene.preferences.edit().putInt("playerState", scene.player.form).commit();
                                scene.preferences.edit().putInt("playerStateInLevel", scene.levelNumber).commit();


                                scene.preferences.edit().putInt("bullets", scene.bullets_count).commit();

                            }
                        }
                ));
            }
        }));
    }
}
