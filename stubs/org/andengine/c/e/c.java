// Stands in for the game engine: the button sprite (tile 1 while pressed, where the region has it).
package org.andengine.c.e;

public class c extends f {
    public c(float pX, float pY, org.andengine.opengl.c.c.c pRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pRegion, pVertexBufferObjectManager);
    }

    @Override
    public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.e()) {
            if (aM == 0 && ac() > 1) aM = 1;
            return true;
        }
        if (pSceneTouchEvent.f()) {
            if (aM == 1) aM = 0;
            return true;
        }
        return false;
    }
}
