package com.talvinex.tom.escape.jerryescape.scene;

final class GameScene$3$7 implements org.andengine.c.a.h.a_2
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

	GameScene$3$7(GameScene$3 hitterController, org.andengine.c.e.e baloon )
	{
		this.hitterController = hitterController;
		this.balloon = baloon;
	}

	final GameScene$3 hitterController;
	final org.andengine.c.e.e balloon;
}
