// Stands in for the game engine: the y move modifier.
package org.andengine.c.a;

public class l extends Timed {
    private final float from, to;

    public l(float pDuration, float pFromY, float pToY) {
        this(pDuration, pFromY, pToY, null);
    }

    public l(float pDuration, float pFromY, float pToY, h.a_2 pListener) {
        super(pDuration, pListener);
        from = pFromY;
        to = pToY;
    }

    void apply(org.andengine.c.a_2 pEntity, float pFraction) { pEntity.c(from + (to - from) * pFraction); }
}
