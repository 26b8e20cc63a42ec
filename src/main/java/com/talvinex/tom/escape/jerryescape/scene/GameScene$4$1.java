package com.talvinex.tom.escape.jerryescape.scene;

final class GameScene$4$1 implements org.andengine.b.b.b.a_2
{
	@Override
	public final void a( org.andengine.b.b.b.b timerHandler )
	{
		// Called by a 0.1 s coin timer; coinSound may be null, so it is checked first.
		if ( this.hitterController.scene.game.coinSound != null )
			this.hitterController.scene.game.coinSound.e();
	}

	GameScene$4$1(ItemBlock gameSceneHitterController)
	{
		this.hitterController = gameSceneHitterController;
	}

	final ItemBlock hitterController;
}
