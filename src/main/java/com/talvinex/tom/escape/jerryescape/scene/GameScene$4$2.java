/*
 * Bonus item tied to an ItemBlock through hitterController. checkPickup() removes it, adds 250
 * points and calls startInvincibility(). This happens only on the first call where player.a(this)
 * is true and the player is not removed.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.physics.pickups.BonusItem;

final class GameScene$4$2 extends BonusItem
{
	@Override
	public final void checkPickup()
	{
		// Because collected is tested first, later calls skip player.a(this) entirely.
		if ( ! collected && this.hitterController.scene.player.a( this ) && ! this.hitterController.scene.player.removed )
		{
			remove();
			// Set right after remove(), so overlapping on later frames awards nothing more.
			collected = true;
			
			this.hitterController.scene.addScore(250);
			this.hitterController.scene.player.startInvincibility();
		}
	}

	GameScene$4$2(ItemBlock gameSceneHitterController, float f, float f1,
			org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pRectangularVertexBufferObjectManager,
			org.andengine.d.a.a.e mPhysicsWorld, FixtureDef fixturedef)
	{
		super( f, f1, pTextureRegion, pRectangularVertexBufferObjectManager, mPhysicsWorld, fixturedef );
		this.hitterController = gameSceneHitterController;
	}

	boolean collected = false;

	final ItemBlock hitterController;
}
