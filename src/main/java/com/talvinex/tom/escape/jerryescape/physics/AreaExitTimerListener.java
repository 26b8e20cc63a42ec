/*
 * Timer callback that returns the player from a side area. It moves the body to x and a fixed
 * height of 800 px and halts it. It switches the scene's music back to the track kept in
 * player.resumeScene, which enterArrow and AreaPipeModifierListener save on the way in. Then it
 * moves the camera, realigns the line body and clears the exiting flag.
 */
package com.talvinex.tom.escape.jerryescape.physics;

import com.talvinex.tom.escape.jerryescape.manager.GameManager;

import org.andengine.b.b.b.b;

public final class AreaExitTimerListener implements org.andengine.b.b.b.a_2 {
    final Player player;
    final float x;
    final float targetY;
    final float y;

    public AreaExitTimerListener(Player player, float x, float y) {
        this.player = player;
        this.x = x;
        // The return height is fixed; only x and the camera's y come from the caller.
        targetY = 800;
        this.y = y;
    }

    @Override
    public final void a(b pModifier) {
        GameManager.getInstance().gameScene.hud.b(false);

        // Pixels become Box2D meters at 32 px per meter, so 800 px is 25 m.
        player.body.setTransform(x / 32.0f, targetY / 32.0f, 0);
        player.stopMoving();
        player.body.setLinearVelocity(0, 0);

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
        player.camera.a(x - 600, y, player.camera.d());

        player.alignLineBody();
        player.exiting = false;
        player.footContacts = 1;
    }
}
