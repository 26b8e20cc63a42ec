/*
 * Defines a sprite-only enemy with no physics body. It triggers once, on the first frame that
 * enemiesEnabled is set and z() - camera.m() is under 1200. After a random delay of under 1 s, it
 * runs an org.andengine.c.a.i holding a 1.3 s move from A() to 600, a 1.3 s move back, and c(1).
 * The first move's listener calls d(0f) at its start and d(180f) at its end. onUpdate runs every
 * frame, whether or not the enemy has triggered.
 */
package com.talvinex.tom.escape.jerryescape.entities;

import com.talvinex.tom.escape.jerryescape.manager.GameManager;

import java.util.Random;

public abstract class RisingEnemy extends org.andengine.c.e.a_2 {

    private boolean movingUp = false;
    private boolean hidden = false;
    /**
     * Set once, so the delay timer and the move sequence are started at most once per instance.
     */
    private boolean triggered;
    private org.andengine.b.a.a_2 camera;
    Random random;

    public RisingEnemy(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.b.a.a_2 camera) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.v();
        g(1.1f);
        this.camera = camera;
        c(pY-150);
        triggered = false;

        random = new Random();
    }

    @Override
    protected final void a(final float pSecondsElapsed) {

        super.a(pSecondsElapsed);

        // While enemiesEnabled is false, the trigger check is skipped, but onUpdate below still
        // runs.
        if (GameManager.getInstance().gameScene.enemiesEnabled) {
            if (!triggered && z() - camera.m() < 1200) {
                a(100L);

                triggered = true;

                // Uses GameManager's shared random, so the delay lies in [0, 1).
                float delay = GameManager.getInstance().random.nextFloat();
                // After a random delay, keep jumping up and falling back
                a(new org.andengine.b.b.b.b(delay, new org.andengine.b.b.b.a_2() {
                    @Override
                    public void a(org.andengine.b.b.b.b timerHandler) {

                        // The target is fixed whatever the start. Both moves read A() when the
                        // timer fires, so A() = 900 gives 900 → 600 → 900.
                        float peakY = 600f;

                        RisingEnemy.this.a(new org.andengine.c.a.i(new org.andengine.c.a.p(
                                new org.andengine.c.a.l(1.3f, A(), peakY, new org.andengine.c.a.h.a_2() {
                                    @Override
                                    public void a(Object pItem) {
                                        d(0f);
                                    }
                                    @Override
                                    public void a(org.andengine.g.g.g pModifier, Object pItem) {
                                        d(180f);
                                    }
                                }),
                                new org.andengine.c.a.l(1.3f, peakY, A()),
                                new org.andengine.c.a.c(1))));
                    }
                }));
            }
        }

        onUpdate();

    }

    public abstract void onUpdate();
}
