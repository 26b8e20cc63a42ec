// Stands in for the game engine: the colour modifier (no duration given: 0.1 s; the colour switches at the end).
package org.andengine.c.a;

public class b extends Timed {
    private final org.andengine.g.a.c.a_2 from, to;

    public b(org.andengine.g.a.c.a_2 pFromColor, org.andengine.g.a.c.a_2 pToColor) {
        super(0.1f, null);
        from = pFromColor;
        to = pToColor;
    }

    void apply(org.andengine.c.a_2 pEntity, float pFraction) { pEntity.a(pFraction < 1 ? from : to); }
}
