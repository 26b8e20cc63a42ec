/*
 * Listener for the modifier that takes the player down a pipe. When the modifier starts the player
 * crouches. When it ends, the body is placed at the entity's position and the scene's transition
 * starts. 0.3 s later a timer saves the current music in resumeScene and switches to the pipe-area
 * track chosen by the scene's areaType. The timer then makes the body dynamic, places body and
 * camera in the area and hands control back by clearing exiting and locked.
 */
package com.talvinex.tom.escape.jerryescape.physics;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;
import com.talvinex.tom.escape.jerryescape.scene.GameScene;

import org.andengine.b.b.b.b;

public final class AreaPipeModifierListener implements org.andengine.c.a.h.a_2 {
    final Player player;
    final GameScene scene;
    final float cameraX;
    final float cameraY;
    final float bodyX;

    public AreaPipeModifierListener(Player player, GameScene scene, float cameraX, float cameraY, float bodyX) {
        this.player = player;
        this.scene = scene;
        this.cameraX = cameraX;
        this.cameraY = cameraY;
        this.bodyX = bodyX;
    }

    @Override
    public final void a(Object pItem) {
        player.crouch();
    }

    @Override
    public final void a(org.andengine.g.g.g pModifier, Object pItem) {

        // The body is set from the entity's z() and A() values in meters before the transition, so
        // both are in the same place.
        player.body.setTransform(player.z() / 32.0f, player.A() / 32.0f, 0);
        GameManager.getInstance().gameScene.startTransition();
        player.a(new b(0.3f, new org.andengine.b.b.b.a_2() {
            @Override
            public void a(b pModifier) {
                GameManager.getInstance().gameScene.hud.b(true);
                // Saved so AreaExitTimerListener can restore the previous music on the way out.
                player.resumeScene = GameManager.getInstance().gameScene.music;
                if (GameManager.getInstance().gameScene.music != null) {
                    GameManager.getInstance().gameScene.music.f();
                }

                // areaType 0 and 2 each pick their own track; any other value leaves the music
                // unchanged, so the track just given f() gets l() and e() again.
                if (scene.areaType == 0) {
                    GameManager.getInstance().gameScene.music = GameManager.getInstance().pipeAreaMusic;
                } else if (scene.areaType == 2) {
                    GameManager.getInstance().gameScene.music = GameManager.getInstance().pipeAreaMusicAlternate;
                }

                if (GameManager.getInstance().gameScene.music != null) {
                    GameManager.getInstance().gameScene.music.l();
                }
                if (!player.removed && GameManager.getInstance().gameScene.music != null) {
                    GameManager.getInstance().gameScene.music.e();

                }

                // The body must be dynamic before updateIdle below, which only sets a frame on a
                // dynamic body.
                player.body.setType(BodyDef.BodyType.DynamicBody);
                new StringBuilder().append(cameraX).append(" ").append(cameraY);
                // The camera's first argument is placed 64 px right of the given cameraX, the same
                // shift enterArrow uses.
                player.camera.a(cameraX + 64, cameraY, player.camera.d());
                new StringBuilder().append(bodyX);
                // 23.4375 m is 750 px at 32 px per meter; only the x comes from the caller.
                player.body.setTransform(bodyX / 32.0f, 23.4375f, 0);
                scene.pauseGame();
                player.exiting = false;


                // An unarmed player gets footContacts forced to 1 before updateIdle; an armed one
                // keeps its current count.
                if (player.armed) {
                    player.updateIdle();
                } else {
                    player.footContacts = 1;
                    player.updateIdle();
                }
                player.locked = false;
            }
        }));
    }
}
