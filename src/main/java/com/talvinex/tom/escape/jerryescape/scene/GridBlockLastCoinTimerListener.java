/*
 * Callback that GridBlock pairs with 0.1f when it pays the final coin of a coin block. a() plays
 * coinSound only when it is non-null.
 */
package com.talvinex.tom.escape.jerryescape.scene;

final class GridBlockLastCoinTimerListener implements org.andengine.b.b.b.a_2
{
	@Override
	public final void a( org.andengine.b.b.b.b timerHandler )
	{
		if ( this.hitterController.gameScene.game.coinSound != null )
			this.hitterController.gameScene.game.coinSound.e();
	}

	GridBlockLastCoinTimerListener( GridBlock hitterController )
	{
		this.hitterController = hitterController;
	}

	final GridBlock hitterController;
}
