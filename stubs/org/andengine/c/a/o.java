// Stands in for the game engine: the scale modifier (the x/y form without a duration takes 0.1 s).
package org.andengine.c.a;

public class o extends Timed {
    private final float fromX, toX, fromY, toY;

    public o(float pDuration, float pFromScale, float pToScale) {
        this(pDuration, pFromScale, pToScale, pFromScale, pToScale);
    }

    public o(float pFromScaleX, float pToScaleX, float pFromScaleY, float pToScaleY) {
        this(0.1f, pFromScaleX, pToScaleX, pFromScaleY, pToScaleY);
    }

    private o(float pDuration, float pFromScaleX, float pToScaleX, float pFromScaleY, float pToScaleY) {
        super(pDuration, null);
        fromX = pFromScaleX;
        toX = pToScaleX;
        fromY = pFromScaleY;
        toY = pToScaleY;
    }

    void apply(org.andengine.c.a_2 pEntity, float pFraction) {
        pEntity.e(fromX + (toX - fromX) * pFraction);
        pEntity.f(fromY + (toY - fromY) * pFraction);
    }
}
