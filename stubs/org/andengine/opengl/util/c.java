// Stands in for the game engine: the GL state (kept as state only; nothing is rendered).
package org.andengine.opengl.util;

public class c {
    /** Model-view matrix stack. */
    public MatrixStack v = new MatrixStack();
    private boolean dither;

    /** Enables dithering. */
    public void c() {
        dither = true;
    }

    /** Translates the model-view matrix. */
    public void a(float dx, float dy) {
        v.translate(dx, dy, 0f);
    }
}
