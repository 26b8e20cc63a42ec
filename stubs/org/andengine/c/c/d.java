// Stands in for the game engine: the touch area of a scene.
package org.andengine.c.c;

public interface d {
    boolean contains(float pSceneX, float pSceneY);
    boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
