/*
 * Defines a walking enemy that moves by x velocity and whose static Box2D body is a five-sided
 * polygon plus a circle fixture set low in the shape. onActivate starts motion from speedX with a
 * four-entry frame timing list. playHitSound moves through stop, halt and reset stages keyed on
 * stunFrames, killDirection, aM and facingRight. onReset restores speed from direction and gravity
 * and rewrites every fixture's collision filter. The first stun hit saves the live x velocity into
 * speedX, and a 4-second timer later calls onActivate to resume from it.
 */
package com.talvinex.tom.escape.jerryescape.entities;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class PatrolEnemy extends Enemy {

    private float baseSpeed = -3f;
    /**
     * Initialized from baseSpeed, -3, because it is declared after it; the constructor derives
     * speed = 3 from it.
     */
    private float speedX = baseSpeed;
    /**
     * Filter bits that onReset applies to all fixtures.
     */
    short maskBits = 459;
    short categoryBits = 256;

    public PatrolEnemy(float pX,
                       float pY,
                       org.andengine.opengl.c.c.c textureRegion,
                       org.andengine.opengl.d.e vbo,
                       org.andengine.d.a.a.e physicsWorld,
                       BodyDef.BodyType bodyType,
                       FixtureDef fixtureDef,
                       org.andengine.b.a.a_2 camera
    )
    {
        super(pX,pY,textureRegion,vbo,2,physicsWorld,bodyType,fixtureDef,camera);
        speed = -speedX;
        mirrored = true;
    }

    @Override
    public final void createBody(final org.andengine.d.a.a.e mPhysicsWorld, FixtureDef objectFixture) {
        // Example: with B() and D() both 64, w and h are 0.96, giving top 0.576, bottom -0.7296,
        // left -0.864 and right 0.768, with shoulders at 0.3456 and the apex at x 0.
        float w = B() * .48f / 32f;
        float h = D() * .48f / 32f;
        float top = 3f * h / 5f;
        float bottom = -3.8f * h / 5f;
        float left = -4.5f * w / 5f;
        float right = 4f * w / 5f;

        com.badlogic.gdx.math.Vector2[] vertices = {
                new com.badlogic.gdx.math.Vector2(right, bottom),
                new com.badlogic.gdx.math.Vector2(right, top * 3f / 5f),
                new com.badlogic.gdx.math.Vector2(0, top),
                new com.badlogic.gdx.math.Vector2(left, top * 3f / 5f),
                new com.badlogic.gdx.math.Vector2(left, bottom)
        };
        // The polygon is made static whatever body type the constructor received. objectFixture is
        // then reused for the circle, so its shape and isSensor change after this call.
        body = org.andengine.d.a.a.d.a(mPhysicsWorld, this, vertices, BodyDef.BodyType.StaticBody, objectFixture);
        mPhysicsWorld.a(new org.andengine.d.a.a.b(this, body));
        // Adds a circle fixture of radius 0.5 centred 0.34 below the body origin; the shape is
        // disposed once createFixture has copied it.
        CircleShape circle = new CircleShape();
        float radius = 0.5f;
        circle.setRadius(radius);
        circle.setPosition(new com.badlogic.gdx.math.Vector2(0,-0.34f));
        objectFixture.shape = circle;
        objectFixture.isSensor=false;
        body.createFixture(objectFixture);
        circle.dispose();
    }

    @Override
    public final void onActivate() {
        body.setActive(true);
        // speedX is -3 before any hit, the saved velocity after a timed stun, or direction times
        // gravity after onReset.
        body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(speedX, 0f));
        a(new long[]{200, 200, 200, 200}, null);
    }

    @Override
    public final void playHitSound() {
        super.playHitSound();
        if (stunFrames>1) tickStunTimer();
        if (stunFrames == 1 && killDirection == 0) {
            // First stun hit with aM not equal to ac() - 1: x motion stops and y is kept. aM is
            // set so that later hits, while ac() returns the same value, pick the halt or reset
            // branch.
            if (aM != ac() - 1) {
                stopped = true;
                speedX = body.getLinearVelocity().x;
                body.setLinearVelocity(0,body.getLinearVelocity().y);
                aF = false;
                aM = ac() - 1;
                // After 4 seconds, unless the enemy is dead, stunFrames is raised past 1 and
                // motion resumes from the saved speedX.
                a(new org.andengine.b.b.b.b(4f, new org.andengine.b.b.b.a_2() {
                    @Override
                    public final void a(org.andengine.b.b.b.b timerHandler) {
                        if (!dead) {
                            stunFrames++;
                            onActivate();
                            stopped = false;
                        }
                    }
                }));
            } else if (facingRight) {
                // Halt stage: velocity is zeroed and facingRight cleared, so the next qualifying
                // hit runs onReset.
                speedX = 0f;
                speed = 0;
                body.setActive(false);
                body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(speedX, 0));
                facingRight = false;
                body.setActive(true);
            }
            else {
                onReset();
            }
        }
        else if (killDirection != 0) {
            // A non-zero killDirection gives one more stun tick, then death in that direction.
            tickStunTimer();
            die(killDirection);
        }
    }

    @Override
    public final void onReset() {
        super.onReset();
        Q();
        stopped = false;
        body.setActive(true);
        speedX = direction * gravity;
        speed = -gravity;
        body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(speedX,0f));
        // Fixture 0's filter is edited and the same object is set on every fixture, including the
        // circle.
        Filter filter = body.getFixtureList().get(0).getFilterData();
        filter.maskBits = maskBits;
        filter.categoryBits = categoryBits;
        for (int i = 0; i < body.getFixtureList().size; i++) {
            body.getFixtureList().get(i).setFilterData(filter);
        }
        // Re-arms the halt stage of playHitSound.
        facingRight = true;
    }

}
