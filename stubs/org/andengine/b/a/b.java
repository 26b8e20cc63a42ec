// Stands in for the game engine: the camera (1200 x 704), with bounds, a chased entity and a HUD.
package org.andengine.b.a;

public class b {
    private static final float WIDTH = 1200f;
    private static final float HEIGHT = 704f;

    /** The HUD, ticked with the camera. */
    public org.andengine.b.a.a.a_2 o;
    /** The chased entity, followed on every update. */
    public org.andengine.c.a_2 p;
    private float centerX = WIDTH / 2f;
    private float centerY = HEIGHT / 2f;
    private float xMin = 0f;
    private float xMax = WIDTH;
    private float yMax = HEIGHT;
    private boolean boundsEnabled;

    /** Bounds enabled. */
    public void a(boolean enabled) {
        boundsEnabled = enabled;
        clamp();
    }

    /** Bounds as (xMin, xMax, yMax); yMin is 0. */
    public void a(float xMin, float xMax, float yMax) {
        this.xMin = xMin;
        this.xMax = xMax;
        this.yMax = yMax;
        clamp();
    }

    /** Centre. */
    public void a(float x, float y) {
        centerX = x;
        centerY = y;
        clamp();
    }

    /** Sets the HUD. */
    public void a(org.andengine.b.a.a.a_2 hud) {
        o = hud;
    }

    public float b() {
        return xMin;
    }

    public float c() {
        return xMax;
    }

    public float d() {
        return yMax;
    }

    public float i() {
        return WIDTH;
    }

    public float j() {
        return HEIGHT;
    }

    public float m() {
        return centerX;
    }

    public float n() {
        return centerY;
    }

    /** Update: ticks the HUD and centres on the chased entity. */
    public void a_(float pSecondsElapsed) {
        if (o != null) {
            o.onTick(pSecondsElapsed);
        }
        if (p != null) {
            org.andengine.c.a_2 parent = p.getParent();
            float[] pos = parent == null ? new float[] {p.z(), p.A()} : parent.convertLocalToSceneCoordinates(p.z(), p.A());
            a(pos[0], pos[1]);
        }
    }

    private void clamp() {
        if (!boundsEnabled) {
            return;
        }
        centerX = xMax - xMin < WIDTH ? (xMin + xMax) / 2f : Math.max(xMin + WIDTH / 2f, Math.min(xMax - WIDTH / 2f, centerX));
        centerY = yMax < HEIGHT ? yMax / 2f : Math.max(HEIGHT / 2f, Math.min(yMax - HEIGHT / 2f, centerY));
    }
}
