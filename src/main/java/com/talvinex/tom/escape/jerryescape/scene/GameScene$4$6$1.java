/*
 * Starts the player's balloon ride from a balloon raised by an ItemBlock hit. It reaches the scene
 * through ItemBlockBalloonModifierListener.hitterController.scene. a_(float) acts the first time
 * the player passes the height test and sets done, so later calls do nothing. a_() does nothing.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import org.andengine.c.a.l;

final class GameScene$4$6$1 implements org.andengine.b.b.c
{

	@Override
	public final void a_()
	{	
	}

	@Override
	public final void a_( float pSecondsElapsed )
	{
		if ( ! done && this.modifierListener.balloon.a( this.modifierListener.hitterController.scene.player )
				&& this.modifierListener.hitterController.scene.player.A() > this.modifierListener.balloon.A() - this.modifierListener.balloon.D() / 2
				&& ! this.modifierListener.hitterController.scene.player.removed )
		{
			done = true;
			this.modifierListener.balloon.a( new l( 2, this.modifierListener.balloon.A(), 900 ) );
            this.modifierListener.hitterController.scene.player.rideBalloon( this.modifierListener.balloon, this.modifierListener.hitterController.scene.balloonRideStart, this.modifierListener.hitterController.scene.balloonRideEnd, this.modifierListener.hitterController.scene.balloonRideSpeed );
		}
	}

	GameScene$4$6$1( ItemBlockBalloonModifierListener modifierListener )
	{
		this.modifierListener = modifierListener;
		done = false;
	}

	boolean done;
	final ItemBlockBalloonModifierListener modifierListener;
}
