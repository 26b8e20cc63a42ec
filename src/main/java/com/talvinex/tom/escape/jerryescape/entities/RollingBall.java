/*
 * Builds a static body from a five-point polygon plus a second circular fixture of radius 0.5. On
 * activation it sets the velocity to launchSpeed toward negative x. A hit with nonzero
 * killDirection calls die; otherwise the body is disabled. Either path ticks the stun timer first.
 */
package com.talvinex.tom.escape.jerryescape.entities;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class RollingBall extends Enemy {

    /**
     * Copied into speed in the constructor, and used negated as the x velocity in onActivate.
     */
    private float launchSpeed = 4f;

    public RollingBall(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef mFixtureDef, org.andengine.b.a.a_2 level) {
        super(pX, pY,  pTextureRegion, pVertexBufferObjectManager, 1, physicsWorld, bodyType, mFixtureDef, level);

        speed = launchSpeed;
    }

    @Override
    public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
        float halfWidth = 0.35F * B() / 32f;
        float halfHeight = 0.35F * D() / 32f;

        float top = halfHeight * 3.5f / 5;
        // With D() of 64, halfHeight is 0.7, so top is 0.49, bottom -0.91 and shoulder 0.245; the
        // polygon reaches further down than up.
        float bottom = -halfHeight * 6.5f / 5;

        float shoulder = top * 2.5f / 5;

        float left = -halfWidth;
        float right = halfWidth;

        com.badlogic.gdx.math.Vector2[] vertices = {new com.badlogic.gdx.math.Vector2(right, bottom), new com.badlogic.gdx.math.Vector2(right, shoulder), new com.badlogic.gdx.math.Vector2(0, top), new com.badlogic.gdx.math.Vector2(left, shoulder), new com.badlogic.gdx.math.Vector2(left, bottom)};
        body = org.andengine.d.a.a.d.a(physicsWorld, this, vertices, BodyDef.BodyType.StaticBody, fixtureDef);
        physicsWorld.a(new org.andengine.d.a.a.b(this, body));
        // add a second, round fixture for the ball
        CircleShape circleShape = new CircleShape();
        circleShape.setRadius(0.5f);
        // Offset 0.3 below the body origin, toward the polygon's deeper bottom side.
        circleShape.setPosition(new com.badlogic.gdx.math.Vector2(0,-0.3f));

        // The passed fixtureDef is reused for the circle, so only its shape and isSensor are
        // replaced and its other settings carry over.
        fixtureDef.shape = circleShape;
        fixtureDef.isSensor = false;
        this.body.createFixture(fixtureDef);

        // Disposed right after createFixture, which copies the shape into the new fixture.
        circleShape.dispose();
    }

    @Override
    public final void onActivate() {
        body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-launchSpeed,0F));
        a(150);
    }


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
