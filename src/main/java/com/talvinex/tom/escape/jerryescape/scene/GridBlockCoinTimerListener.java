/*
 * Callback that GridBlock pairs with 0.1f on each coin hit while waiting is true. a() plays
 * coinSound only when it is non-null.
 */
package com.talvinex.tom.escape.jerryescape.scene;

final class GridBlockCoinTimerListener implements org.andengine.b.b.b.a_2
{
	@Override
	public final void a( org.andengine.b.b.b.b timerHandler )
	{
		if ( this.hitterController.gameScene.game.coinSound != null )
			this.hitterController.gameScene.game.coinSound.e();
	}

	GridBlockCoinTimerListener( GridBlock hitterController )
	{
		this.hitterController = hitterController;
	}

	final GridBlock hitterController;
}
