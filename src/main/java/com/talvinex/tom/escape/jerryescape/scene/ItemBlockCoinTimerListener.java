/*
 * Plays the game's coin sound, reached through the item block's scene, whenever its callback runs.
 */
package com.talvinex.tom.escape.jerryescape.scene;

final class ItemBlockCoinTimerListener implements org.andengine.b.b.b.a_2
{
	@Override
	public final void a( org.andengine.b.b.b.b timerHandler )
	{
		// With no coin sound loaded, the callback does nothing.
		if ( this.block.scene.game.coinSound != null )
			this.block.scene.game.coinSound.e();
	}

	ItemBlockCoinTimerListener(ItemBlock block)
	{
		this.block = block;
	}

	final ItemBlock block;
}
