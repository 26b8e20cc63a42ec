// Stands in for the game engine: the model-view matrix stack of the GL state (no GL behind it).
package org.andengine.opengl.util;

import java.util.ArrayDeque;

public class MatrixStack {
    private final ArrayDeque<float[]> saved = new ArrayDeque<>();
    private float[] m = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

    /** Push. */
    public void b() {
        saved.push(m.clone());
    }

    /** Pop. */
    public void c() {
        m = saved.pop();
    }

    /** Translates the top matrix (column-major). */
    public void translate(float x, float y, float z) {
        for (int k = 0; k < 4; k++) {
            m[12 + k] += m[k] * x + m[4 + k] * y + m[8 + k] * z;
        }
    }
}
