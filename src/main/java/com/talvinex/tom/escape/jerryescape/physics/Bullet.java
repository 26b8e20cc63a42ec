package com.talvinex.tom.escape.jerryescape.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;
import com.talvinex.tom.escape.jerryescape.scene.GameScene;

/**
 * A shot of form 2, the flower's: flies straight at 20 m/s, without gravity, until it meets something
 * solid or leaves the camera. Its body is a sensor of category 16 that the player's mask leaves out.
 */
public class Bullet extends org.andengine.c.e.a_2 {
    public Body body;
    final GameScene scene;
    final org.andengine.d.a.a.b physicsConnector;

    public Bullet(GameScene scene, float pX, float pY, boolean right) {
        super(pX, pY, GameManager.getInstance().flameBulletTexture, scene.bufferManager);
        this.scene = scene;
        body = org.andengine.d.a.a.d.b(scene.physicsWorld, this, BodyDef.BodyType.DynamicBody,
                org.andengine.d.a.a.d.a(1, 0, 0, true, (short) 16, (short) ~18));
        body.setGravityScale(0);
        body.setBullet(true);
        body.setLinearVelocity(right ? 20 : -20, 0);
        body.setUserData(this);
        d(!right);
        physicsConnector = new org.andengine.d.a.a.b(this, body, true, false);
        scene.physicsWorld.a(physicsConnector);
        a(60L);
    }

    @Override
    protected void a(float pSecondsElapsed) {
        super.a(pSecondsElapsed);
        if (a(scene.camera)) {
            destroy();
        }
    }

    /** Takes the bullet out of the scene's list, the scene and the physics world (after the step if one runs). */
    public void destroy() {
        if (!scene.bullets.remove(this)) {
            return;
        }
        detachSelf();
        scene.physicsWorld.destroyBody(body);
    }
}
