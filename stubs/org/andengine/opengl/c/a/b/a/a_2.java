// Stand-in for the game engine: the atlas builder (its two spacings only move pixels, which nothing draws).
package org.andengine.opengl.c.a.b.a;

public class a_2 {
    public a_2(int spacing, int padding) {
    }
}
