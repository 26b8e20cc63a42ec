// Stands in for the game engine: the text options (horizontal alignment).
package org.andengine.c.f;

public class c {
    public final org.andengine.g.a.a.a_2 align;

    public c(org.andengine.g.a.a.a_2 pAlign) {
        align = pAlign;
    }
}
