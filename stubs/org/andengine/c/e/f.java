// Stands in for the game engine: the tiled sprite (aM is the current tile).
package org.andengine.c.e;

public class f extends e {
    public int aM;

    public f(float pX, float pY, org.andengine.opengl.c.c.c pRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pRegion, pVertexBufferObjectManager);
    }

    public int ac() { return region.getTileCount(); }
}
