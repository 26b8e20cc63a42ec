// Stands in for the game engine: the delay modifier.
package org.andengine.c.a;

public class c extends Timed {
    public c(float pDuration) {
        super(pDuration, null);
    }

    public c(float pDuration, h.a_2 pListener) {
        super(pDuration, pListener);
    }

    void apply(org.andengine.c.a_2 pEntity, float pFraction) {
    }
}
