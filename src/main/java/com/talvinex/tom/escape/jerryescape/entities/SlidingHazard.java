/*
 * Drives a kinematic hazard from modifiers that change A(). While activated and alive, the
 * a(float) override writes A()/32 into the body's y position each call. The constructor keeps the
 * second coordinate in startY. onActivate registers a move toward 650 whose duration is (650 -
 * A()) / 600 × 1.5: A() of 50 gives 1.5 s, and A() of 350 gives 0.75 s. A hit with nonzero
 * killDirection calls Enemy's die directly; otherwise the body is disabled.
 */
package com.talvinex.tom.escape.jerryescape.entities;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;

public abstract class SlidingHazard extends Enemy {

    private float startY;

    short typeCode = 1006;
    short variant = 1;


    public SlidingHazard(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef mFixtureDef, org.andengine.b.a.a_2 level) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager, 1, physicsWorld, bodyType, mFixtureDef, level);
        proximityTriggered = true;
        // startY keeps the second constructor coordinate, the value the return move in onActivate
        // ends at.
        startY = pY;
        setDamping(0.85f);
        a(120);
    }

    @Override
    public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
        // The size argument is half of B() times 3.5/5; B() of 64 gives 22.4.
        body = org.andengine.d.a.a.d.a(physicsWorld, z(), A(), ((B() / 2) * 3.5f) / 5f, BodyDef.BodyType.KinematicBody, fixtureDef);
        physicsWorld.a(new org.andengine.d.a.a.b(this, body, true, true));
    }

    @Override
    public final void onActivate() {
        // the move to y = 650 takes longer the further away it starts
        float time = (650f - A()) / 600f * 1.5f;

        // move to y = 650, wait, move back to the start height, then deactivate after a second
        a(new org.andengine.c.a.l(time, A(), 650f,
                new org.andengine.c.a.h.a_2() {
                    @Override
                    public void a(final Object pItem) {
                        // hazardSound plays from this one-argument callback, and is skipped when
                        // GameManager has none loaded.
                        if (GameManager.getInstance().hazardSound != null)
                            GameManager.getInstance().hazardSound.e();
                    }

                    @Override
                    public void a(org.andengine.g.g.g pEntityModifier, Object pEntity) {
                        a(new org.andengine.c.a.c(0.5f, new org.andengine.c.a.h.a_2() {
                            @Override
                            public void a(final Object pItem) {
                            }

                            @Override
                            public void a(org.andengine.g.g.g pEntityModifier, Object pEntity) {
                                a(new org.andengine.c.a.l(3.5f, A(), startY, new org.andengine.c.a.h.a_2() {
                                    @Override
                                    public void a(final Object pItem) {
                                    }

                                    @Override
                                    public void a(org.andengine.g.g.g pEntityModifier, Object pEntity) {
                                        a(new org.andengine.b.b.b.b(1f, new org.andengine.b.b.b.a_2() {
                                                     @Override
                                                     public void a(org.andengine.b.b.b.b timerHandler) {
                                                         activated = false;
                                                     }
                                                 }
                                        ));
                                    }
                                }));
                            }
                        }));
                    }
                }
        ));
    }

    @Override
    protected final void a(float secondsElapsed) {
        super.a(secondsElapsed);

        // x is kept and rotation forced to 0, so only y follows A(); the divisor 32 matches the
        // one the polygon bodies in this package apply to B() and D().
        if (activated && !dead) {
            body.setTransform(
                    body.getPosition().x,
                    A() / 32f, 0);
        }
    }

    /**
     * Only delegates to Enemy; being final, subclasses cannot change it.
     */
    @Override
    public final void die(final int direction) {
        super.die(direction);
    }

    @Override
    public final void playHitSound() {
        super.playHitSound();
        if(killDirection != 0) {
            tickStunTimer();
            // Calls super.die directly instead of this class's override, which ends in the same
            // Enemy method.
            super.die(killDirection);
        } else {
            tickStunTimer();
            disableBody();
        }
    }
}
