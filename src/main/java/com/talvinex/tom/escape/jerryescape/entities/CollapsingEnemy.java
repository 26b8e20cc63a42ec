/*
 * Defines an enemy that stays asleep until the player's z() is within 128 of its own. It then
 * starts moving with an impulse of (0, -20) at its centre. On the first update after that where it
 * is alive and its y velocity is exactly 0, it becomes a static body tagged "ground" with new
 * collision filter bits. A hit marks it dead, stops and deactivates the body, and runs a frame
 * animation whose end calls b(false) and c(true).
 */
package com.talvinex.tom.escape.jerryescape.entities;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;

public abstract class CollapsingEnemy extends Enemy {

    /**
     * Copied into the filter of each fixture when the enemy comes to rest in a(). They replace the
     * category and mask the fixtures had while moving.
     */
    short maskBits = 1006;
    short categoryBits = 1;
    public CollapsingEnemy(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e world, BodyDef.BodyType bodyType, FixtureDef fixture, org.andengine.b.a.a_2 camera) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager, 1, world, bodyType, fixture, camera);

        // With this set, Enemy's update skips the camera-range wake-up and waits until the
        // player's z() is within 128 of its own.
        this.proximityTriggered = true;

        aM = 1;

        // Not killable, so Enemy.die skips the knock-away path and only calls the playHitSound
        // override below.
        killable = false;

    }

    @Override
    public final void createBody(org.andengine.d.a.a.e world, FixtureDef fixture) {

        // The size arguments 124 and 128 are fixed and do not depend on the texture. The body is
        // created static whatever bodyType the constructor was given.
        body = org.andengine.d.a.a.d.a(world, z(), A(), 124, (128), BodyDef.BodyType.StaticBody, fixture);

        world.a(new org.andengine.d.a.a.b(this, body));

    }

    @Override
    public final void onActivate() {

        // Enemy's update has just applied the constructor's body type before calling this.
        // Switching to dynamic here lets the impulse below take effect, since Box2D static bodies
        // ignore impulses.
        body.setType(BodyDef.BodyType.DynamicBody);

        body.applyLinearImpulse(new com.badlogic.gdx.math.Vector2(0, -20f), new com.badlogic.gdx.math.Vector2(body.getWorldCenter()), true);
    }

    @Override
    protected final void a(final float pSecondsElapsed) {

        super.a(pSecondsElapsed);

        // Once it has come to rest it turns into static ground
        if (activated && !dead && body.getLinearVelocity().y == 0) {

            if (GameManager.getInstance().collapseSound != null){
                GameManager.getInstance().collapseSound.e();
            }
            body.setType(BodyDef.BodyType.StaticBody);
            // Reads the first fixture's filter, edits it, and then writes the same values to every
            // fixture so that they all match.
            Filter filter = body.getFixtureList().get(0).getFilterData();
            filter.maskBits = maskBits;
            filter.categoryBits = categoryBits;
            aM = 0;
            // Replaces the ScoreRecord user data that Enemy's constructor attached to the body.
            body.setUserData("ground");
            for (int i = 0; i < body.getFixtureList().size; i++) {
                body.getFixtureList().get(i).setFilterData(filter);
            }
            R();
            Q();
            c(true);
        }
    }

    @Override
    public final void playHitSound(){
        super.playHitSound();

        if (GameManager.getInstance().deathSound != null){
            GameManager.getInstance().deathSound.e();
        }

        // Setting dead here stops the rest check in a() from converting the body. It also sends
        // Enemy's update into its dead branch.
        dead = true;

        body.setLinearVelocity(0, 0);
        aF = false;
        // Frame durations for the hit animation. When it finishes, the listener's c() calls
        // b(false) and c(true) on the enemy.
        b(new long[]{0, 0, 100, 100, 100, 100}, new org.andengine.c.e.a_2.a_3() {
            @Override
            public void a() {

            }

            @Override
            public void b() {

            }

            @Override
            public void a(int pLoop) {

            }

            @Override
            public void c() {
                CollapsingEnemy.this.b(false);
                CollapsingEnemy.this.c(true);
            }
        });
        // Box2D inactive bodies take no part in collisions, so the enemy stops colliding at once
        // while the animation still plays.
        body.setActive(false);

    }

}
