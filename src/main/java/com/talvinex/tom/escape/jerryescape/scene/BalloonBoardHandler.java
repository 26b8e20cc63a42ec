/*
 * Boards the player onto a balloon once. On each a_(float) tick it needs triggered to be clear,
 * the player overlapping the balloon, the player's A() greater than the balloon's A() minus half
 * its D(), and a player that is not removed. It then attaches an l built from 2.0F, the balloon's
 * A() and 900, and calls rideBalloon with the scene's ride start, end and speed.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import org.andengine.c.a.l;

final class BalloonBoardHandler
    implements org.andengine.b.b.c
{
    final BalloonRiseModifierListener listener;
    boolean triggered;

    BalloonBoardHandler(BalloonRiseModifierListener listener)
    {
        this.listener = listener;
        triggered = false;
    }

    @Override
    public final void a_()
    {
    }

    @Override
    public final void a_(float pSecondsElapsed)
    {
        if ((!triggered) && (listener.balloon.a(listener.sprite.gameScene.player)) && (listener.sprite.gameScene.player.A() > listener.balloon.A() - listener.balloon.D() / 2.0F) && (!listener.sprite.gameScene.player.removed))
        {
            // Set before anything else, so every later tick fails the guard.
            triggered = true;
            listener.balloon.a(new l(2.0F, listener.balloon.A(), 900.0F));
            listener.sprite.gameScene.player.rideBalloon(listener.balloon, listener.sprite.gameScene.balloonRideStart, listener.sprite.gameScene.balloonRideEnd, listener.sprite.gameScene.balloonRideSpeed);
        }
    }
}
