/*
 * Defines an enemy whose body follows the sprite's z() and A() every frame while it is alive. On
 * activation it runs a 1.5 s modifier from A() to A() - 800. The enemy is stunned and disabled
 * when that modifier ends, when it is hit, or when it has landed with a y velocity of 0.
 */
package com.talvinex.tom.escape.jerryescape.entities;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class DroppingEnemy extends Enemy {

    private boolean landed;

    public DroppingEnemy(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e world, BodyDef.BodyType bodyType, FixtureDef fixture, org.andengine.b.a.a_2 camera) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager, 1, world, bodyType, fixture, camera);

        this.landed = false;

        killable = false;
    }

    @Override
    public final void createBody(org.andengine.d.a.a.e world, FixtureDef fixture) {
        // The size argument is B()/2*4/5, so B() = 100 gives 40. Bullet mode makes Box2D use
        // continuous collision for this body, so it does not skip through thin bodies while moving
        // fast.
        body = org.andengine.d.a.a.d.a(world, z(), A(), B()/2*4/5, BodyDef.BodyType.StaticBody, fixture);
        body.setBullet(true);
    }

    @Override
    public final void onActivate() {
        R();
        Q();
        // landed turns true only after this timer fires, 0.1 s into the drop, so the zero-velocity
        // check in the update cannot disable the enemy before it falls.
        a(new org.andengine.b.b.b.b(0.1f, new org.andengine.b.b.b.a_2() {
            @Override public void a(org.andengine.b.b.b.b timerHandler) {
                landed = true;
            }
        }));
        // The finish callback ticks the stun timer and calls disableBody, the same pair used by a
        // hit and by the landing check.
        a(new org.andengine.c.a.l(1.5f, A(), A() - 800, new org.andengine.c.a.h.a_2() {
            @Override
            public void a(Object pItem) {}

            @Override
            public void a(org.andengine.g.g.g pModifier, Object pItem) {
                tickStunTimer();
                disableBody();
            }
        }));
    }

    @Override
    public final void playHitSound(){
        // Enemy.die also reaches this, because the enemy is not killable. With stunFrames at 1, a
        // single tick takes it to 0, counts a defeat and marks the enemy dead.
        super.playHitSound();
        this.tickStunTimer();
        this.disableBody();
    }

    @Override
    protected final void a(final float pSecondsElapsed) {

        super.a(pSecondsElapsed);

        if (! dead){
            // Position is z()/32, A()/32 with angle 0, so z() = 640 gives 20. After dead is set,
            // the body is no longer moved.
            body.setTransform(z()/32, A()/32, 0);
        }

        // This check can match again on later frames. After the first stun tick, stunFrames is 0,
        // so repeated ticks leave enemiesDefeated unchanged.
        if (landed && body.getLinearVelocity().y==0){
            this.tickStunTimer();
            this.disableBody();
        }
    }


}
