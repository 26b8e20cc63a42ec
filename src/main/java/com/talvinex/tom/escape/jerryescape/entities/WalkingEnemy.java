/*
 * Defines a walking enemy with a five-vertex body scaled from B() and D(). On activation it gets
 * an x velocity of -3.5 and a frame animation, and from then on Enemy's update holds its speed and
 * turns it when blocked. A hit with killDirection non-zero goes through die; otherwise it goes
 * through disableBody.
 */
package com.talvinex.tom.escape.jerryescape.entities;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class WalkingEnemy extends Enemy {

    float walkSpeed;

    public WalkingEnemy(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e world, BodyDef.BodyType bodyType, FixtureDef fixture, org.andengine.b.a.a_2 camera) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager, 1, world, bodyType, fixture, camera);

        // speed is copied from walkSpeed, so Enemy's steering keeps the same 3.5 that onActivate
        // starts with.
        walkSpeed = 3.5f;
        this.d(true);
        speed = walkSpeed;

    }

    @Override
    public final void createBody(org.andengine.d.a.a.e world, FixtureDef fixture) {

        // Sprite size times 0.48 divided by 32, so B() = 100 gives 1.5.
        final float width = this.B()*0.48f / 32.0f;
        final float height = this.D()*0.48f / 32.0f;

        final float top = -height*3.5f/5.0f;
        final float left = -width*3.0f/5.0f;
        final float right = width*3.0f/5.0f;

        // With width and height both 1.5, x spans ±0.9, the two top vertices sit at y -1.05, the
        // side vertices at y 0, and the centre vertex at (0, 0.9).
        com.badlogic.gdx.math.Vector2[] chest = new com.badlogic.gdx.math.Vector2[]{ new com.badlogic.gdx.math.Vector2(right, top), new com.badlogic.gdx.math.Vector2(right, 0), new com.badlogic.gdx.math.Vector2(0.0f, height*3.0f/5.0f), new com.badlogic.gdx.math.Vector2(left,  0), new com.badlogic.gdx.math.Vector2(left, top)};

        body = org.andengine.d.a.a.d.a(world, this, chest, BodyDef.BodyType.StaticBody, fixture);


        world.a(new org.andengine.d.a.a.b(this, body));

    }

    @Override
    public final void onActivate() {

        // The x velocity is negative. Enemy's clamp keeps it at or below -speed while X() is
        // false, and the turn-around check flips its sign when the enemy is blocked.
        body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-walkSpeed, 0));

        a(new long[]{100, 100, 100, 100, 0L}, null);

    }

    @Override
    public final void playHitSound(){
        super.playHitSound();
        // A killDirection of 0 is a non-kill hit, which gives one stun tick and the fade-out in
        // disableBody. Any other value is passed to die, which pushes the body away from that
        // side.
        if (killDirection != 0){
            this.tickStunTimer();
            this.die(killDirection);
        } else {
            this.tickStunTimer();
            this.disableBody();

        }
    }

}
