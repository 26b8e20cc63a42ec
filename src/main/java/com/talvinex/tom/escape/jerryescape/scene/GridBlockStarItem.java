/*
 * Bonus item that GridBlock spawns for a star tag and adds to itemLayer. On the first call where
 * player.a(this) is true and the player is not removed, checkPickup() removes it, adds 250 points
 * and calls startInvincibility().
 */
package com.talvinex.tom.escape.jerryescape.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.physics.pickups.BonusItem;

final class GridBlockStarItem extends BonusItem
{
	@Override
	public final void checkPickup()
	{
		// collected is tested first, so once it is set, later calls never reach player.a(this).
		if ( ! collected && this.hitterController.gameScene.player.a( this ) && ! this.hitterController.gameScene.player.removed )
		{
			remove();
			// Set right after remove(), so later calls skip this block even if the item still overlaps.
			collected = true;
			
			this.hitterController.gameScene.addScore(250);
			this.hitterController.gameScene.player.startInvincibility();
		}
	}

	GridBlockStarItem(GridBlock hitterController, float f, float f1,
			org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pRectangularVertexBufferObjectManager,
			org.andengine.d.a.a.e mPhysicsWorld, FixtureDef fixturedef)
	{
		super( f, f1, pTextureRegion, pRectangularVertexBufferObjectManager, mPhysicsWorld, fixturedef );
		this.hitterController = hitterController;
	}

	boolean collected = false;

	final GridBlock hitterController;
}
