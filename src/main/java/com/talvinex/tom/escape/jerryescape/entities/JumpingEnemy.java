/*
 * Gives a jumping enemy a small static five-point body, and drives it from the a(float) override
 * once onActivate sets jumping. While y velocity is negative, it reduces horizontal speed to a
 * token value, damps the fall by 10% per call, and records A() once per leap. When A() is far
 * enough under target.A() or under a floor value, and the player is not stunned, it sets a leap
 * velocity toward target that scales with the horizontal gap. readyToJump blocks the first kind of
 * leap until A() has dropped more than 50 from the recorded value.
 */
package com.talvinex.tom.escape.jerryescape.entities;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;
import com.talvinex.tom.escape.jerryescape.physics.Player;

public abstract class JumpingEnemy extends Enemy {

    /**
     * False until onActivate, so before that the override only looks up target.
     */
    boolean jumping;
    Player target;
    float chaseSpeed = 3.5f;
    /**
     * Starts true so the first qualifying check can leap; each leap clears it.
     */
    boolean readyToJump = true;
    float jumpStartX;

    public JumpingEnemy(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef mFixtureDef, org.andengine.b.a.a_2 level) {
        super(pX, pY,  pTextureRegion, pVertexBufferObjectManager, 1, physicsWorld, bodyType, mFixtureDef, level);
    }

    @Override
    public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
        // 0.48 shrinks the outline slightly; with B() and D() of 64, halfWidth and halfHeight are
        // 0.96, bottom -0.288, sides ±0.576 and apex (0, 0.96).
        float halfWidth = 0.48F * B() / 32f;
        float halfHeight = 0.48F * D() / 32f;

        float bottom = -halfHeight * 1.5f / 5;
        float left = -halfWidth * 3f / 5;
        float right = halfWidth * 3f / 5;

        // The apex sits at the full halfHeight while the bottom is only 0.3 of it, so most of the
        // outline lies above the body origin.
        com.badlogic.gdx.math.Vector2[] vertices = {new com.badlogic.gdx.math.Vector2(right, bottom), new com.badlogic.gdx.math.Vector2(right, 0), new com.badlogic.gdx.math.Vector2(0, halfHeight), new com.badlogic.gdx.math.Vector2(left, 0), new com.badlogic.gdx.math.Vector2(left, bottom)};
        body = org.andengine.d.a.a.d.a(physicsWorld, this, vertices, BodyDef.BodyType.StaticBody, fixtureDef);
        physicsWorld.a(new org.andengine.d.a.a.b(this, body));
    }

    @Override
    public final void onActivate() {
        // Only arms the a(float) logic; no timer or velocity is set here.
        jumping = true;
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



    @Override
    protected final void a(float secondsElapsed) {
        super.a(secondsElapsed);
        if (!dead) {
            // Looked up on the first live call and kept; it is not refreshed if GameManager later
            // holds a different player.
            if (target == null)
                target = GameManager.getInstance().gameScene.player;
            if (jumping) {
                if (body.getLinearVelocity().y < 0f) {
                    // remember the height at which the fall started
                    if (airPhase == 1) {
                        // airPhase is 1 only right after a leap, so A() is captured once, on the
                        // first call that sees negative y velocity.
                        jumpStartX = A();
                        airPhase = 0;
                    }
                    // Example: y velocity -10 becomes -9 on this call.
                    if(X())
                        body.setLinearVelocity(0.000001f, body.getLinearVelocity().y * 0.90f);
                    else
                        body.setLinearVelocity(-0.000001f, body.getLinearVelocity().y * 0.90f);
                    // ready to leap again once it has fallen far enough
                    if (jumpStartX - A() > 50f)
                        readyToJump = true;
                }
                // leap toward the player when well below them or near the ground, unless the player is stunned
                if ((((A() < target.A() - 128f) && A() < 400f && readyToJump)
                        || A() < 64f + D() / 2f) && !GameManager.getInstance().gameScene.player.stunned) {
                    // The clause A() < 64 + D()/2 ignores readyToJump, so while it holds, a leap
                    // velocity is set on every call. Horizontal speed is the z() gap capped at
                    // 250, times 11/250: a gap of 100 gives 4.4, and 250 or more gives 11.
                    // Vertical speed is always 21.
                    double distance = Math.abs(target.z() - z());
                    if (distance > 250.0)
                        distance = 250.0;
                    float leapSpeed = (float) (distance * 11.0 / 250.0);

                    // Equal z() values leap toward negative x.
                    if (z() < target.z()) {
                        body.setLinearVelocity(leapSpeed, 21f);
                        airPhase = 1;
                    } else {
                        body.setLinearVelocity(-leapSpeed, 21f);
                        airPhase = 1;
                    }
                    // don't jump again until it has fallen a bit
                    readyToJump = false;
                }
            }

        }
    }
}
