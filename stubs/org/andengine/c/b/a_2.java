// Stands in for the game engine: the line primitive (its box spans both end points).
package org.andengine.c.b;

public class a_2 extends org.andengine.c.d.a_2 {
    public final float lineWidth;

    public a_2(float pX1, float pY1, float pX2, float pY2, float pLineWidth, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(0, 0, 0, 0);
        lineWidth = pLineWidth;
        a(pX1, pY1, pX2, pY2);
    }

    /** setPosition of both end points. */
    public void a(float pX1, float pY1, float pX2, float pY2) {
        b((pX1 + pX2) / 2, (pY1 + pY2) / 2);
        width = Math.abs(pX2 - pX1);
        height = Math.abs(pY2 - pY1);
    }

    public void a(float pRed, float pGreen, float pBlue) {
        a(new org.andengine.g.a.c.a_2(pRed, pGreen, pBlue, 1f));
    }
}
