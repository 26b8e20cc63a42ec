/*
 * Defines an enemy anchored at its constructor's pY. After a random delay of under 0.5 s it starts
 * a 1.5 s timer. When the player's z() is more than 86 away, the timer's callback runs a move from
 * anchorY to anchorY + 105 and back, and sets the handler's a field to 6. Each frame while alive,
 * the body is pinned to the sprite's A(). A hit ticks the stun timer, deactivates the body and
 * runs a 0.2 s modifier from 1 to 0.
 */
package com.talvinex.tom.escape.jerryescape.entities;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;
import com.talvinex.tom.escape.jerryescape.scene.GameScene;

public abstract class PendulumEnemy extends Enemy {

    /**
     * Supplied by the caller and used to read the player's z().
     */
    GameScene scene;
    private org.andengine.c.a.p swingPath = null;
    private org.andengine.b.b.b.b timer = null;
    /**
     * Every swing starts and ends at this value, which is taken from pY, not at the current A(),
     * so repeated swings do not drift.
     */
    private float anchorY;

    public PendulumEnemy(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e world, BodyDef.BodyType bodyType, FixtureDef fixture, org.andengine.b.a.a_2 camera, GameScene game) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager, 1, world, bodyType, fixture, camera);

        this.g(0.9f);
        anchorY = pY;
        scene = game;
    }

    @Override
    public final void createBody(org.andengine.d.a.a.e world, FixtureDef fixture) {

        final float width = this.B();
        // The size argument is 0.3 of B(), so B() = 100 gives 30.
        body = org.andengine.d.a.a.d.a(world, z(), A(), width * 3f/10f, BodyDef.BodyType.StaticBody, fixture);

        world.a(new org.andengine.d.a.a.b(this, body, false, false));
    }

    @Override
    public final void onActivate() {
        a(150L);
        // The start delay is nextFloat()/2, which lies in [0, 0.5), so pendulums activated in the
        // same frame do not all start together.
        a(new org.andengine.b.b.b.b((0.0f) + GameManager.getInstance().random.nextFloat() / 2.0f, new org.andengine.b.b.b.a_2() {
            @Override
            public void a(final org.andengine.b.b.b.b timerHandler) {
                PendulumEnemy.this.a(new org.andengine.b.b.b.b(1.5f, true, new org.andengine.b.b.b.a_2() {

                    @Override
                    public void a(org.andengine.b.b.b.b timerHandler) {
                        // Swing only while the player is not right next to the enemy
                        if (Math.abs(scene.player.z() - PendulumEnemy.this.z()) > 86){
                            R();
                            // Goes from anchorY to anchorY + 105, holds with c(2), then comes
                            // back. With anchorY = 200 that is 200 → 305 → 200.
                            swingPath = new org.andengine.c.a.p(new org.andengine.c.a.l(1, anchorY, anchorY+105),new org.andengine.c.a.c(2), new org.andengine.c.a.l(1, anchorY+105, anchorY));
                            PendulumEnemy.this.a(swingPath);
                            // Set only after a swing starts. When the player is within 86, no
                            // swing starts and the field is left as it was.
                            timerHandler.a = 6f;
                        }
                    }

                }));
            }
        }));
    }

    @Override
    protected final void a(final float pSecondsElapsed) {

        super.a(pSecondsElapsed);

        if (! dead){
            // Only while alive: keeps the body's own x position, sets the other coordinate to A()
            // / 32 and the angle to 0. A() = 320 gives 10.
            body.setTransform(new com.badlogic.gdx.math.Vector2(body.getPosition().x, A()/32), 0);
        }

    }

    @Override
    public final void playHitSound() {
        // With stunFrames at 1, the tick marks the enemy dead, which also stops the pinning in
        // a().
        super.playHitSound();
        this.tickStunTimer();
        this.d(0);
        body.setActive(false);
        R();
        Q();
        a(new org.andengine.c.a.a_2( 0.2f, 1f, 0f));
    }

    @Override
    public final void die(int direction){
        super.die(direction);
        playHitSound();
    }

}
