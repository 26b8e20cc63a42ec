// Stands in for the game engine: the alpha modifier.
package org.andengine.c.a;

public class a_2 extends Timed {
    private final float from, to;

    public a_2(float pDuration, float pFromAlpha, float pToAlpha) {
        super(pDuration, null);
        from = pFromAlpha;
        to = pToAlpha;
    }

    /** Fades out, from 1 to 0. */
    public a_2(float pDuration, h.a_2 pListener) {
        super(pDuration, pListener);
        from = 1f;
        to = 0f;
    }

    void apply(org.andengine.c.a_2 pEntity, float pFraction) { pEntity.h(from + (to - from) * pFraction); }
}
