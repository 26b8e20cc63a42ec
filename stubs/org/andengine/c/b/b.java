// Stands in for the game engine: the rectangle primitive.
package org.andengine.c.b;

public class b extends org.andengine.c.d.a_2 {
    public b(float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight);
    }
}
