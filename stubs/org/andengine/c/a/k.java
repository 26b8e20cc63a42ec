// Stands in for the game engine: the x move modifier (no duration given: 1 s).
package org.andengine.c.a;

public class k extends Timed {
    private final float from, to;
    private final org.andengine.g.g.a.EaseFunction ease;

    public k(float pDuration, float pFromX, float pToX, h.a_2 pListener) {
        this(pDuration, pFromX, pToX, pListener, null);
    }

    public k(float pFromX, float pToX, org.andengine.g.g.a.EaseFunction pEase) {
        this(1f, pFromX, pToX, null, pEase);
    }

    public k(float pFromX, float pToX, h.a_2 pListener, org.andengine.g.g.a.EaseFunction pEase) {
        this(1f, pFromX, pToX, pListener, pEase);
    }

    private k(float pDuration, float pFromX, float pToX, h.a_2 pListener, org.andengine.g.g.a.EaseFunction pEase) {
        super(pDuration, pListener);
        from = pFromX;
        to = pToX;
        ease = pEase;
    }

    void apply(org.andengine.c.a_2 pEntity, float pFraction) {
        pEntity.b(from + (to - from) * (ease == null ? pFraction : ease.apply(pFraction)));
    }
}
