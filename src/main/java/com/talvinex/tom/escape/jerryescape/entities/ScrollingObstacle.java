package com.talvinex.tom.escape.jerryescape.entities;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;

/**
 * Sensor obstacle that moves left at scrollSpeed once activated and is removed when it passes the
 * camera's left edge.
 */
public abstract class ScrollingObstacle extends Enemy {

    float scrollSpeed = 3.5f;

    public ScrollingObstacle(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef mFixtureDef, org.andengine.b.a.a_2 level) {
        super(pX, pY,  pTextureRegion, pVertexBufferObjectManager, 1, physicsWorld, bodyType, mFixtureDef, level);

        setSensor(true);
        // speed and scrollSpeed start equal; onActivate reads scrollSpeed.
        speed = scrollSpeed;
    }


    @Override
    public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
        body = org.andengine.d.a.a.d.b(physicsWorld, this, BodyDef.BodyType.StaticBody, fixtureDef);
        physicsWorld.a(new org.andengine.d.a.a.b(this, body));
    }

    @Override
    public final void onActivate() {
        body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-scrollSpeed,0F));
        // The last frame has duration 0, so each cycle shows four frames for 400 ms.
        a(new long[] { 100, 100, 100, 100, 0 }, null);
    }

    @Override
    protected final void a(float secondsElapsed) {
        // The cameraLeft check runs every frame, so hiding and disabling repeat while x stays left
        // of it.
        super.a(secondsElapsed);

        // gone once it has left the camera on the left side
        if(z() < GameManager.getInstance().cameraLeft) {
            b(false);
            disableBody();
        }

    }

    /**
     * A nonzero killDirection kills the obstacle in that direction; zero only disables its body.
     */
    @Override
    public final void playHitSound() {
        super.playHitSound();
        if(killDirection != 0) {
            tickStunTimer();
            die(killDirection);

        } else {
            tickStunTimer();
            disableBody();
        }
    }

}
