/*
 * Modifier listener that arms the balloon once its movement finishes: only then does
 * BalloonBoardHandler start its per-frame boarding check for the scene's player.
 */
package com.talvinex.tom.escape.jerryescape.scene;

/**
 * Its a(g, Object) registers BalloonBoardHandler on the balloon. a(Object) does nothing.
 */
final class BalloonRiseModifierListener
    implements org.andengine.c.a.h.a_2
{
    final ItemPickupSprite sprite;
    final org.andengine.c.e.e balloon;

    BalloonRiseModifierListener(ItemPickupSprite paramItemPickupSprite, org.andengine.c.e.e parame)
    {
        sprite = paramItemPickupSprite;
        balloon = parame;
    }

    @Override
    public final void a(Object paramObject)
    {
    }

    @Override
    public final void a(org.andengine.g.g.g paramg, Object paramObject)
    {
        // Each finish registers a fresh handler with its own triggered flag, so a second finish
        // would add a second check.
        balloon.a(new BalloonBoardHandler(this));
    }
}
