// Stand-in for the game engine: a bitmap texture atlas (bookkeeping only; nothing is uploaded).
package org.andengine.opengl.c.a.a;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    final int width, height;
    /** Asset path, width and height of each region placed on this atlas. */
    final List<Object[]> regions = new ArrayList<>();

    public a_2(org.andengine.opengl.c.TextureManager manager, int width, int height, org.andengine.opengl.c.f options) {
        this.width = width;
        this.height = height;
    }

    /** Load (nothing is uploaded, as nothing is drawn). */
    public void f() {
    }

    /** Unload. */
    public void g() {
    }
}
