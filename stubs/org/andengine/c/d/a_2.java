// Stands in for the game engine: the rectangular shape, base of sprites, rectangles, lines and texts.
package org.andengine.c.d;

public abstract class a_2 extends org.andengine.c.a_2 implements org.andengine.c.b_2, org.andengine.c.c.d {
    protected a_2(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY);
        width = pWidth;
        height = pHeight;
    }

    public float C() { return width * scaleX; }
    public float E() { return height * scaleY; }

    /** collidesWith: overlap of both scaled boxes in scene coordinates. */
    public boolean a(org.andengine.c.b_2 pOther) {
        float[] p = convertLocalToSceneCoordinates(0, 0), q = pOther.convertLocalToSceneCoordinates(0, 0);
        return p[0] < q[0] + pOther.C() && q[0] < p[0] + C() && p[1] < q[1] + pOther.E() && q[1] < p[1] + E();
    }

    public boolean contains(float pSceneX, float pSceneY) {
        float[] p = convertSceneToLocalCoordinates(pSceneX, pSceneY);
        return p[0] >= 0 && p[0] <= width && p[1] >= 0 && p[1] <= height;
    }

    public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }

    public void a(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
    }
}
