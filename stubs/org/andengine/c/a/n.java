// Stands in for the game engine: the rotate-by modifier.
package org.andengine.c.a;

public class n extends Timed {
    private final float amount;
    private float from;

    public n(float pDuration, float pAmount) {
        super(pDuration, null);
        amount = pAmount;
    }

    void start(org.andengine.c.a_2 pEntity) { from = pEntity.G(); }

    void apply(org.andengine.c.a_2 pEntity, float pFraction) { pEntity.d(from + amount * pFraction); }
}
