/*
 * Callback that GridBlock pairs with 3.0f on each coin hit. a() clears the block's waiting flag,
 * so the block's next coin hit pays the final coin.
 */
package com.talvinex.tom.escape.jerryescape.scene;

final class GridBlockCoinWaitTimerListener implements org.andengine.b.b.b.a_2
{
	@Override
	public final void a( org.andengine.b.b.b.b timerHandler )
	{
		this.hitterController.waiting = false;
	}

	GridBlockCoinWaitTimerListener(GridBlock hitterController)
	{
		this.hitterController = hitterController;
	}

	final GridBlock hitterController;
}
