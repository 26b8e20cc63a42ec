/*
 * Listener that GridBlock hands to the balloon's rising l modifier, holding that block and the
 * balloon; its two-argument a attaches a new GameScene$3$7$1 handler, built with this listener, to
 * the balloon, and its one-argument a does nothing.
 */
package com.talvinex.tom.escape.jerryescape.scene;

final class GridBlockBalloonModifierListener implements org.andengine.c.a.h.a_2
{
	@Override
	public final void a( Object pItem )
	{
	}

	@Override
	public final void a( org.andengine.g.g.g pOscillatorSprite,
			Object pOscill )
	{
		// Each call registers one more GameScene$3$7$1 handler on the balloon.
		this.balloon.a( new GameScene$3$7$1( this ) );
	}

	GridBlockBalloonModifierListener(GridBlock hitterController, org.andengine.c.e.e baloon )
	{
		this.hitterController = hitterController;
		this.balloon = baloon;
	}

	final GridBlock hitterController;
	final org.andengine.c.e.e balloon;
}
