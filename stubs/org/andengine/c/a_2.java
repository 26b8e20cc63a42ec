// Stands in for the game engine: the entity (tree, transform, update handlers, entity modifiers); nothing is rendered.
package org.andengine.c;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    protected float x, y, width, height;
    protected float scaleX = 1f, scaleY = 1f, rotation, alpha = 1f;
    protected org.andengine.g.a.c.a_2 color = new org.andengine.g.a.c.a_2(1f, 1f, 1f, 1f);
    protected boolean visible = true, ignoreUpdate;
    private a_2 parent;
    private final List<a_2> children = new ArrayList<>();
    private final List<org.andengine.b.b.c> updateHandlers = new ArrayList<>();
    private final List<org.andengine.c.a.h> modifiers = new ArrayList<>();

    public a_2() {
    }

    public a_2(float pX, float pY) {
        x = pX;
        y = pY;
    }

    public float z() { return x; }
    public float A() { return y; }
    public float B() { return width; }
    public float D() { return height; }
    public void b(float pX) { x = pX; }
    public void c(float pY) { y = pY; }
    public void b(float pX, float pY) { x = pX; y = pY; }
    public void d(float pRotation) { rotation = pRotation; }
    public float G() { return rotation; }
    public void e(float pScaleX) { scaleX = pScaleX; }
    public void f(float pScaleY) { scaleY = pScaleY; }
    public void g(float pScale) { scaleX = pScale; scaleY = pScale; }
    public float I() { return scaleY; }
    public void h(float pAlpha) { alpha = pAlpha; }
    /**
     * Keeps the given color object itself, so later changes to it show through, while the engine's
     * entity copies its values into its own color.
     */
    public void a(org.andengine.g.a.c.a_2 pColor) { color = pColor; }
    public org.andengine.g.a.c.a_2 L() { return color; }
    public void b(boolean pVisible) { visible = pVisible; }
    public boolean isVisible() { return visible; }
    public void c(boolean pIgnoreUpdate) { ignoreUpdate = pIgnoreUpdate; }

    // Rotation, scale and skew centres are always the entity's centre here, so these resets change nothing.
    public void J() { }
    public void v() { }
    public void H() { }

    public void c(a_2 pChild) {
        // Attaching an entity that already has a parent moves it here, while the engine's entity
        // throws an IllegalStateException instead.
        pChild.detachSelf();
        pChild.parent = this;
        children.add(pChild);
    }

    public boolean detachSelf() {
        if (parent == null) return false;
        parent.children.remove(this);
        parent = null;
        return true;
    }

    public a_2 getParent() { return parent; }
    public List<a_2> getChildren() { return children; }

    public void a(org.andengine.b.b.c pUpdateHandler) { updateHandlers.add(pUpdateHandler); }
    public void Q() { updateHandlers.clear(); }
    public void a(org.andengine.c.a.h pModifier) { modifiers.add(pModifier); }
    public void R() { modifiers.clear(); }

    /** Local point (origin at the bottom-left corner, unscaled) to scene coordinates; rotation is not applied. */
    public float[] convertLocalToSceneCoordinates(float pX, float pY) {
        float px = x + (pX - width / 2) * scaleX, py = y + (pY - height / 2) * scaleY;
        return parent == null ? new float[] { px, py } : parent.convertLocalToSceneCoordinates(px, py);
    }

    public float[] convertSceneToLocalCoordinates(float pX, float pY) {
        float[] p = parent == null ? new float[] { pX, pY } : parent.convertSceneToLocalCoordinates(pX, pY);
        return new float[] { (p[0] - x) / scaleX + width / 2, (p[1] - y) / scaleY + height / 2 };
    }

    /** Culled: the entity's scaled box lies entirely outside the camera's view. */
    public boolean a(org.andengine.b.a.b pCamera) {
        // Any entity is tested here, sizeless ones too, while the engine's plain entity is never
        // culled and only shapes test their box.
        float[] p = convertLocalToSceneCoordinates(0, 0);
        float w = width * scaleX, h = height * scaleY, cx = pCamera.m(), cy = pCamera.n();
        return p[0] + w < cx - pCamera.i() / 2 || p[0] > cx + pCamera.i() / 2
                || p[1] + h < cy - pCamera.j() / 2 || p[1] > cy + pCamera.j() / 2;
    }

    /** The engine's per-frame entry. */
    public void onTick(float pSecondsElapsed) {
        if (!ignoreUpdate) a(pSecondsElapsed);
    }

    /** onManagedUpdate: update handlers, entity modifiers, then the children; each over a copy. */
    protected void a(float pSecondsElapsed) {
        for (org.andengine.b.b.c handler : new ArrayList<>(updateHandlers))
            if (updateHandlers.contains(handler)) handler.a_(pSecondsElapsed);
        for (org.andengine.c.a.h modifier : new ArrayList<>(modifiers)) {
            if (!modifiers.contains(modifier)) continue;
            modifier.tick(pSecondsElapsed, this);
            if (modifier.isFinished()) modifiers.remove(modifier);
        }
        for (a_2 child : new ArrayList<>(children))
            if (child.parent == this) child.onTick(pSecondsElapsed);
    }

    protected void b(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
    }

    public void a_(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
    }
}
