/*
 * Gives a platform a kinematic body and, on activation, a modifier that moves A() to A() + 20 and
 * back, one second each way. A hit ticks the stun timer, plays slideSound through GameManager if
 * it is loaded, and starts a five-entry frame sequence. The sequence's listener hides the entity
 * and disables its body in its c() callback.
 */
package com.talvinex.tom.escape.jerryescape.entities;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;

public abstract class SlidingPlatform extends Enemy {

    float moveSpeed = 3.5f;

    public SlidingPlatform(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef mFixtureDef, org.andengine.b.a.a_2 level) {
        super(pX, pY,  pTextureRegion, pVertexBufferObjectManager, 1, physicsWorld, bodyType, mFixtureDef, level);
        playsSound = false;
    }

    @Override
    public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
        // Like GroundTrap's, this body is not passed to physicsWorld.a after creation.
        body = org.andengine.d.a.a.d.b(physicsWorld, this, BodyDef.BodyType.KinematicBody, fixtureDef);
    }

    /**
     * Both halves read A() once, when onActivate runs, so the motion stays anchored there; for
     * example, A() of 300 swings 300 to 320 and back to 300.
     */
    @Override
    public final void onActivate() {
        // this is a simple type for a sliding platform; just go up and down
        a(new org.andengine.c.a.i(
                new org.andengine.c.a.p(
                        new org.andengine.c.a.l(1f, A(), A() + 20),
                        new org.andengine.c.a.l(1f, A() + 20, A())
                )));
    }


    @Override
    public final void playHitSound() {
        super.playHitSound();
        // The body stays active after this tick until the listener's c() runs.
        tickStunTimer();


        long animateTime = 100;
        long allowedZeroTime = 0;
        long animationFrames[] = { allowedZeroTime, animateTime, animateTime, animateTime, animateTime };

        // playsSound being false in the constructor does not stop this call.
        if(GameManager.getInstance().slideSound != null)
            GameManager.getInstance().slideSound.e();

        // hide and disable once the animation has finished
        b(animationFrames, new org.andengine.c.e.a_2.a_3() {
            // a(), b() and a(int) are left empty; only c() acts.
            @Override
            public void a() {

            }

            @Override
            public void b() {

            }

            @Override
            public void a(int pRemainingLoopCount) {

            }

            @Override
            public void c() {
                // The qualifier is required: inside the listener the name b resolves to the
                // listener's own no-argument b(), so an unqualified b(false) would not compile.
                SlidingPlatform.this.b(false);
                disableBody();
            }
        });


    }



}
