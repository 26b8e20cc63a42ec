/*
 * Builds a dynamic five-point polygon body for a chasing enemy, and once onActivate runs, a
 * repeating timer keeps setting an upward and sideways velocity aimed at the side where
 * level.player lies. The a(float) override clears blocked and drops speed to a crawl whenever
 * vertical velocity reads exactly zero, so each launch is followed by a slow phase until the next
 * timer firing. After dead is set, the timer keeps firing but no longer launches.
 */
package com.talvinex.tom.escape.jerryescape.entities;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.scene.GameScene;

public abstract class ChaserEnemy extends Enemy {

    /**
     * Scene passed as the last constructor argument; only its player is read, to choose the launch
     * side.
     */
    GameScene level;
    /**
     * Sign of the horizontal launch speed, recomputed at every launch, so the initial -1 matters
     * only before the first one.
     */
    int direction = -1;

    public ChaserEnemy(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef mFixtureDef, org.andengine.b.a.a_2 level, GameScene gameScene) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager, 1, physicsWorld, bodyType, mFixtureDef, level);
        setDamping(0.9f);
        // The same value each launch sets again, because the a(float) override lowers speed to
        // 0.001 between launches.
        speed = 10f;
        this.level = gameScene;
    }

    @Override
    public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
        // Example: B() of 64 and D() of 80 give halfWidth 1 and halfHeight 1.25.
        float halfWidth = 0.5F * B() / 32f;
        float halfHeight = 0.5F * D() / 32f;

        float top = halfHeight * 3.5f / 5;
        float bottom = -halfHeight * 3.7f / 5;

        float shoulder = top * 1.5f / 5;

        float left = -halfWidth * 3f / 5;
        float right = halfWidth * 3.5f / 5;

        // With those values, top is 0.875, bottom -0.925, shoulder 0.2625, apex (0, 0.35), left
        // -0.6 and right 0.7, so the outline is offset to the right and has a low peak; the points
        // run counter-clockwise.
        com.badlogic.gdx.math.Vector2[] vertices = {new com.badlogic.gdx.math.Vector2(right, bottom), new com.badlogic.gdx.math.Vector2(right, shoulder), new com.badlogic.gdx.math.Vector2(0, top * 2f / 5), new com.badlogic.gdx.math.Vector2(left, shoulder), new com.badlogic.gdx.math.Vector2(left, bottom)};
        // DynamicBody is fixed here instead of taking the constructor's bodyType, so the
        // velocities set in onActivate move the body.
        body = org.andengine.d.a.a.d.a(physicsWorld, this, vertices, BodyDef.BodyType.DynamicBody, fixtureDef);

        physicsWorld.a(new org.andengine.d.a.a.b(this, body));
    }

    @Override
    public final void onActivate() {
        // hop toward the player: first after half a second, then every two seconds
        final org.andengine.b.b.b.b timerHandler = new org.andengine.b.b.b.b(0.5f, true, new org.andengine.b.b.b.a_2() {
            @Override
            public void a(org.andengine.b.b.b.b timer) {
                timer.a = 2f;

                // The timer is never removed here, so a dead enemy keeps receiving callbacks and
                // only skips the launch.
                if (!dead) {

                    long animateTime = 200;
                    long allowedZeroTime = 0;
                    long animationFrames[] = {allowedZeroTime, allowedZeroTime,
                            animateTime, animateTime};

                    // Stays set until the a(float) override sees zero vertical velocity.
                    blocked = true;
                    b(animationFrames, null);


                    // Equal z() values count as "not less", so the enemy then launches with
                    // direction -1.
                    if (z() < level.player.z())
                        direction = 1;
                    else
                        direction = -1;

                    speed = 10f;
                    // Example: player to the right gives velocity (10, 10); to the left or level,
                    // (-10, 10).
                    body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(direction * speed, speed));
                }
            }
        });
        a(timerHandler);
    }

    @Override
    protected final void a(float secondsElapsed) {
        super.a(secondsElapsed);
        // Compares y velocity to exactly 0F, and is skipped while stalled is set or after death.
        if (!dead && body.getLinearVelocity().y == 0F && !stalled) {
            blocked = false;
            // Leaves only a token sideways drift whose sign follows X(); the next launch restores
            // 10.
            speed = 0.001F;
            if (X())
                body.setLinearVelocity(speed, 0);
            else
                body.setLinearVelocity(-speed, 0);
            a(new long[]{150, 150}, null);
        }
    }

    @Override
    public final void playHitSound() {
        super.playHitSound();
        tickStunTimer();
        // A nonzero killDirection goes to die with that direction; zero only disables the body.
        if (killDirection != 0) {
            tickStunTimer();
            die(killDirection);

        } else {
            tickStunTimer();
            disableBody();
        }
    }


}
