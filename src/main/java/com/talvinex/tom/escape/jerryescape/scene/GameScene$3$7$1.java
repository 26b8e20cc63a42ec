/*
 * Starts the player's balloon ride from a balloon that a GridBlock hit raised. It reaches the
 * scene through GridBlockBalloonModifierListener.hitterController.gameScene. a_(float) acts only
 * the first time the player passes the height test, and the done flag then blocks every later
 * call. a_() does nothing.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import org.andengine.c.a.l;

final class GameScene$3$7$1 implements org.andengine.b.b.c
{

	@Override
	public final void a_()
	{	
	}

	@Override
	public final void a_( float pSecondsElapsed )
	{
		if ( ! done && this.modifierListener.balloon.a( this.modifierListener.hitterController.gameScene.player )
				&& this.modifierListener.hitterController.gameScene.player.A() > this.modifierListener.balloon.A() - this.modifierListener.balloon.D() / 2
				&& ! this.modifierListener.hitterController.gameScene.player.removed )
		{
			done = true;
			this.modifierListener.balloon.a( new l( 2, this.modifierListener.balloon.A(), 900 ) );
            this.modifierListener.hitterController.gameScene.player.rideBalloon( this.modifierListener.balloon, this.modifierListener.hitterController.gameScene.balloonRideStart, this.modifierListener.hitterController.gameScene.balloonRideEnd, this.modifierListener.hitterController.gameScene.balloonRideSpeed );
			}
	}

	GameScene$3$7$1( GridBlockBalloonModifierListener modifierListener )
	{
		this.modifierListener = modifierListener;
		done = false;
	}

	boolean done;
	final GridBlockBalloonModifierListener modifierListener;
}
