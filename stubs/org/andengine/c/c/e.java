// Stands in for the game engine: the scene (touch areas, child scene).
package org.andengine.c.c;

import java.util.ArrayList;
import java.util.List;

public class e extends org.andengine.c.a_2 {
    public boolean aK = true;
    public boolean aL;
    private final List<d> touchAreas = new ArrayList<>();
    private e childScene;
    private boolean childModalUpdate, childModalTouch;
    /** With aL set, the area that took the down gets the moves and the up wherever they are. */
    private d boundArea;

    public e() {
    }

    public void a(d pTouchArea) { touchAreas.add(pTouchArea); }
    public List<d> getTouchAreas() { return touchAreas; }

    public void a(e pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
        // The child's parent scene is not set and pModalDraw is ignored here, while the engine's
        // scene sets the child's parent scene.
        childScene = pChildScene;
        childModalUpdate = pModalUpdate;
        childModalTouch = pModalTouch;
    }

    public void a(org.andengine.c.c.b.a_2 pMenuScene) { a(pMenuScene, false, true, true); }
    public void n() { childScene = null; }
    public e getChildScene() { return childScene; }

    @Override
    public void onTick(float pSecondsElapsed) {
        e child = childScene;
        if (child == null || !childModalUpdate) super.onTick(pSecondsElapsed);
        if (child != null) child.onTick(pSecondsElapsed);
    }

    /** onSceneTouchEvent: the child scene first, then the touch areas, last registered first. */
    public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent) {
        e child = childScene;
        if (child != null) {
            boolean handled = child.a(pSceneTouchEvent);
            if (handled || childModalTouch) return handled;
        }
        float x = pSceneTouchEvent.a(), y = pSceneTouchEvent.b();
        // One binding serves every pointer here, where the engine keeps a binding per pointer id.
        d bound = boundArea;
        if (pSceneTouchEvent.e() || pSceneTouchEvent.f() || pSceneTouchEvent.h() || pSceneTouchEvent.i()) boundArea = null;
        if (aL && bound != null && !pSceneTouchEvent.e() && touchAreas.contains(bound)) {
            return touch(bound, pSceneTouchEvent, x, y);
        }
        List<d> areas = new ArrayList<>(touchAreas);
        for (int i = areas.size() - 1; i >= 0; i--) {
            d area = areas.get(i);
            if (!area.contains(x, y)) continue;
            if (touch(area, pSceneTouchEvent, x, y)) {
                if (pSceneTouchEvent.e()) boundArea = area;
                return true;
            }
        }
        return false;
    }

    private static boolean touch(d area, org.andengine.e.b.a_2 pSceneTouchEvent, float x, float y) {
        float[] local = area instanceof org.andengine.c.a_2 ent ? ent.convertSceneToLocalCoordinates(x, y) : new float[] { x, y };
        return area.a(pSceneTouchEvent, local[0], local[1]);
    }
}
