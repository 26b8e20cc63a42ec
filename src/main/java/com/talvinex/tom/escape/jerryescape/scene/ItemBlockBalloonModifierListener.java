/*
 * Listener that ItemBlock hands to the balloon's rising l modifier, keeping that block and the
 * balloon; its two-argument a attaches a new GameScene$4$6$1 handler, built with this listener, to
 * the balloon, while its one-argument a does nothing.
 */
package com.talvinex.tom.escape.jerryescape.scene;

final class ItemBlockBalloonModifierListener implements org.andengine.c.a.h.a_2
{
	@Override
	public final void a( Object pItem )
	{
	}

	@Override
	public final void a( org.andengine.g.g.g pOscillatorSprite,
			Object pOscill )
	{
		// Each call registers one more GameScene$4$6$1 handler on the balloon.
		this.balloon.a( new GameScene$4$6$1( this ) );
	}

	ItemBlockBalloonModifierListener(ItemBlock gameSceneHitterController, org.andengine.c.e.e baloon )
	{
		this.hitterController = gameSceneHitterController;
		this.balloon = baloon;
	}

	final ItemBlock hitterController;
	final org.andengine.c.e.e balloon;
}
