package com.talvinex.tom.escape.jerryescape.scene;

final class GameScene$3$2 implements org.andengine.b.b.b.a_2
{
	@Override
	public final void a( org.andengine.b.b.b.b timerHandler )
	{
		// Called by the 0.1 s timer set on the final coin hit; coinSound may be null, so it is
		// checked first.
		if ( this.hitterController.gameScene.game.coinSound != null )
			this.hitterController.gameScene.game.coinSound.e();
	}

	GameScene$3$2( GameScene$3 hitterController )
	{
		this.hitterController = hitterController;
	}

	final GameScene$3 hitterController;
}
