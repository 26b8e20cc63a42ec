/*
 * Defines a sprite-only enemy that triggers once, on the first frame z() - camera.m() is under
 * 704. It then calls H() and runs a single 0.2 s org.andengine.c.a.n modifier to G() plus a signed
 * offset, wrapped in org.andengine.c.a.i. onUpdate runs every frame, whether or not the enemy has
 * triggered.
 */
package com.talvinex.tom.escape.jerryescape.entities;

import java.util.Random;

public abstract class WanderingEnemy extends org.andengine.c.e.e{

    private boolean triggered;
    /**
     * When false, the offset is always +11. When true, it has a random sign and a size of 12 to
     * 19.
     */
    boolean randomDirection;
    private org.andengine.b.a.a_2 camera;

    public WanderingEnemy(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.b.a.a_2 camera, boolean randomDirection) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.v();
        triggered = false;

        this.randomDirection = randomDirection;
        this.camera = camera;
        c(pY-D()/2);
    }

    @Override
    protected final void a(final float pSecondsElapsed) {

        super.a(pSecondsElapsed);

        if (!triggered && z()- camera.m() < 704){

            triggered = true;
            this.H();
            Random r = new Random();
            String test = "" + r.nextInt(2);

            // Becomes -1 with probability one half, and only when randomDirection is set.
            int direction = 1;
            if (randomDirection && r.nextInt(2)==1){direction = -1;}

            // Short turn to one side once the enemy comes into view
            if (randomDirection) {
                // nextInt(8) is 0..7, so the offset is 12..19. With G() = 100 and direction -1,
                // angle is 81..88.
                float angle = G() + (direction) * (r.nextInt(8) + 12);
                org.andengine.c.a.n moveModifier = new org.andengine.c.a.n(0.2f, angle);
                this.a(new org.andengine.c.a.i(moveModifier));
            } else {
                // direction is always 1 on this branch, so G() = 100 gives 111.
                float angle = G() + (direction) * 11;
                org.andengine.c.a.n moveModifier = new org.andengine.c.a.n(0.2f, angle);
                this.a(new org.andengine.c.a.i(moveModifier));
            }
        }

        onUpdate();

    }

    public abstract void onUpdate();
}
