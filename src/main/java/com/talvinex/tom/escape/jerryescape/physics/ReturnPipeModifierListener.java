package com.talvinex.tom.escape.jerryescape.physics;

import com.talvinex.tom.escape.jerryescape.manager.GameManager;
import com.talvinex.tom.escape.jerryescape.scene.GameScene;

import org.andengine.b.b.b.b;

/**
 * Pipe exit step, the listener of the move down into a bonus area's exit pipe. The player crouches
 * at the start. At the finish the body is synced to the sprite, the transition starts and the music
 * saved on the way in (resumeScene) comes back; 0.3 s later PipeRiseTimerListener brings him up out of the
 * pipe at (x, y) in the level, whose right end is cameraY.
 */
public final class ReturnPipeModifierListener implements org.andengine.c.a.h.a_2 {
    final Player player;
    final GameScene scene;
    final float x;
    final float y;
    final float cameraY;

    public ReturnPipeModifierListener(Player player, GameScene scene, float x, float y, float cameraY) {
        this.player = player;
        this.scene = scene;
        this.x = x;
        this.y = y;
        this.cameraY = cameraY;
    }

    @Override
    public final void a(Object pItem) {
        player.crouch();
    }

    @Override
    public final void a(org.andengine.g.g.g pModifier, Object pItem) {
        player.body.setTransform(player.z() / 32.0f, player.A() / 32.0f, 0);
        scene.startTransition();
        if (GameManager.getInstance().gameScene.music != null) {
            GameManager.getInstance().gameScene.music.f();
        }
        GameManager.getInstance().gameScene.music = player.resumeScene;
        if (GameManager.getInstance().gameScene.music != null) {
            GameManager.getInstance().gameScene.music.l();
        }
        if (!player.removed && GameManager.getInstance().gameScene.music != null) {
            GameManager.getInstance().gameScene.music.e();
        }
        player.a(new b(0.3f, new PipeRiseTimerListener(this)));
    }
}
