// Stands in for the game engine: the sprite (size from its region's tile unless given).
package org.andengine.c.e;

public class e extends org.andengine.c.d.a_2 {
    protected final org.andengine.opengl.c.c.c region;
    protected boolean flippedHorizontal;

    public e(float pX, float pY, org.andengine.opengl.c.c.c pRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        this(pX, pY, pRegion.b(), pRegion.c(), pRegion, pVertexBufferObjectManager);
    }

    public e(float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.c.c.c pRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight);
        region = pRegion;
    }

    /**
     * Only stores the flag, while the engine's sprite also flips its texture coordinates.
     */
    public void d(boolean pFlippedHorizontal) { flippedHorizontal = pFlippedHorizontal; }
    public boolean X() { return flippedHorizontal; }
}
