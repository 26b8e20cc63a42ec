/*
 * Launch pad that watches the player in its per-frame update and starts a short timer with
 * ProximityCheckHandler to decide whether to launch.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import com.talvinex.tom.escape.jerryescape.physics.LaunchPad;

final class ProximityTriggerSprite extends LaunchPad {
    final GameScene gameScene;

    ProximityTriggerSprite(final GameScene gameScene, final float pX,
                           final float pY, final org.andengine.opengl.c.c.c pTextureRegion,
                           final org.andengine.opengl.d.e pVertexBufferObjectManager) {
        this.gameScene = gameScene;
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }

    @Override
    public final void update() {
        // check if hit
        if (!triggered && (gameScene.player.A() -
                           gameScene.player.D() / 2 + D() / 2 + 5 > A()) &&
            gameScene.player.body.getLinearVelocity().y < 0 &&
            !gameScene.player.removed) {
            // Setting triggered first stops further timers until the handler clears it. For
            // example, a player with A()=100 and D()=40 on a pad with D()=20 gives 100-20+10+5=95,
            // which must be above this pad's A().
            triggered = true;
            a(
              new org.andengine.b.b.b.b(0.02f,
                       new ProximityCheckHandler(this, this)));
        }
    }

}
